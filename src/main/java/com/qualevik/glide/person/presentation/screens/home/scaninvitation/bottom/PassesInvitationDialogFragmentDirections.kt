/*
 * Gives the dialog fragment its navigation actions by handing each call unchanged to the
 * same-named global action in NavGraphXmlDirections, which returns the NavDirections. The private
 * constructor means the companion functions are the only way in, and each default argument is
 * passed on as given.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom

import androidx.navigation.NavDirections

import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

class PassesInvitationDialogFragmentDirections private constructor() {
  companion object {
    /**
     * hideToolbar stays false unless the caller sets it.
     */
    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * Only pass has a default; extId, credentialPageArgs and passId are nullable but must still be
     * given, even as null.
     */
    fun actionGlobalCredentialPageFragment(
        extId: String?,
        credentialPageArgs: CredentialPageArgs?,
        passId: String?,
        pass: Pass? = null
    ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId,
        credentialPageArgs, passId, pass)

    fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
        isRedirectToCredential)

    fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
