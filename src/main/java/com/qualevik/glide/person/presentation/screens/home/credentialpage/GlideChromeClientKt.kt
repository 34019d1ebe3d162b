/*
 * Request codes shared by the chooser client and its host. Their values are distinct, so results
 * and permission callbacks can be told apart.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

const val PICK_FILE_REQUEST_CODE = 100

const val OPEN_QR_CODE_REQUEST_CODE = 101

const val OPEN_CAMERA_PERMISSION_CODE = 102

const val MEDIA_PERMISSION_CODE = 1
