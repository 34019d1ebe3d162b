/*
 * Provides navigation directions for the web page screen by passing every call unchanged to the
 * matching global action in NavGraphXmlDirections; the private constructor leaves the companion
 * functions as the only entry point.
 */
package com.qualevik.glide.person.presentation.screens.registration.terms.webpage

import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

class WebPageFragmentDirections private constructor() {
  companion object {
    /**
     * The defaults here (toolbar shown, no pass, no redirect to the credential page) apply only
     * when the caller leaves those arguments out.
     */
    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * All four arguments are forwarded as given, so the target screen must cope with any mix of
     * nulls.
     */
    fun actionGlobalCredentialPageFragment(
        extId: String?,
        credentialPageArgs: CredentialPageArgs?,
        passId: String?,
        pass: Pass? = null
    ): NavDirections =
        NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId, credentialPageArgs, passId,
            pass)

    fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
        isRedirectToCredential)

    fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
