package com.qualevik.glide.person.presentation.screens.home.credentialpage

private const val JAVASCRIPT_OBJ_NAME = "GlideFormHandler"

/**
 * Request codes must stay distinct so each activity result can be matched to its request.
 */
private const val OPEN_CHECK_FACE_REQUEST = 12000 + 378

private const val OPEN_MRZ_SCAN_ACTIVITY = 1000 + 244

private const val CREDENTIAL_ARG_BUNDLE_KEY = "credentialArgs"
