/*
 * Names the navigation argument key that carries a credential id.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.navigation

const val CREDENTIAL_ID = "credentialId"
