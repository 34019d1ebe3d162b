/*
 * Actions the credential page can emit, each subclass carrying the data its target needs.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.presentation.screens.mrz.sdk.ScanType

sealed class CredentialPageAction {

    data class GoToViewPass(
        val parentCredential: Credential
    ) : CredentialPageAction()

    data class GoToNewWindow(
        val url: String
    ) : CredentialPageAction()

    /**
     * Internal, so it can only be created within the same module.
     */
    internal data class GoToMRZScan(
        val type: ScanType
    ) : CredentialPageAction()

    data class OpenCheckFace(
        val subjectId: String,
        val offeredCameras: String,
        val allowedUpload: Boolean,
        val isCheckFace: Boolean
    ) : CredentialPageAction()

    /**
     * A single shared instance with no payload.
     */
    object OpenQrCode : CredentialPageAction()
}
