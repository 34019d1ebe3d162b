/*
 * The only user action this screen defines is adding a new credential.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials

sealed class CredentialListActions {
    object AddNewCredential : CredentialListActions()
}
