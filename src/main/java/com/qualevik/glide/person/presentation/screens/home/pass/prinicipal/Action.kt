/*
 * Two possible actions: open a credential page with its arguments, or report that an app update is
 * needed.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal

import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs

sealed class Action {
    data class OpenCredentialPage(val credentialPageArgs: CredentialPageArgs) : Action()
    object AppUpdateNeeded : Action()
}
