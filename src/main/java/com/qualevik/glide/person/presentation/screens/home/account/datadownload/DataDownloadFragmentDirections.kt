/*
 * Exposes the app's global navigation actions for this screen by passing each call to
 * NavGraphXmlDirections with the same arguments, so callers build NavDirections without naming the
 * graph-wide class. The private constructor leaves the companion functions as the only entry
 * points.
 */
package com.qualevik.glide.person.presentation.screens.home.account.datadownload

import androidx.navigation.NavDirections

import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

class DataDownloadFragmentDirections private constructor() {
  companion object {
    /**
     * hideToolbar defaults to false.
     */
    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    fun
        /**
         * extId, credentialPageArgs and passId may each be null, and pass defaults to null so
         * callers can leave it out.
         */
        actionGlobalCredentialPageFragment(
        extId: String?,
        credentialPageArgs: CredentialPageArgs?,
        passId: String?,
        pass: Pass? = null
    ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId,
        credentialPageArgs, passId, pass)

    /**
     * isRedirectToCredential defaults to false and is forwarded unchanged.
     */
    fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
        isRedirectToCredential)

    fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
