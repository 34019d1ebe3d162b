/*
 * Navigation directions available from the settings screen. One action leads to the account
 * screen, and the others delegate to global actions of the main navigation graph. Each function
 * returns a NavDirections that a NavController can navigate with. The private constructor leaves
 * the companion functions as the only entry points.
 */
package com.qualevik.glide.person.presentation.screens.home.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

class SettingsFragmentDirections private constructor() {
  companion object {
    /**
     * This action has no arguments, so only its action id is carried.
     */
    public fun actionSettingsFragmentToAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_accountFragment)

    /**
     * hideToolbar is false unless the caller passes true, as the settings routes do.
     */
    public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    public fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    public fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * All three identifiers may be null, and the pass defaults to null. The caller decides which
     * of them identify the credential to show.
     */
    public fun actionGlobalCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?,
      pass: Pass? = null
    ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId,
        credentialPageArgs, passId, pass)

    /**
     * isRedirectToCredential is false unless it is given.
     */
    public fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean =
        false): NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
        isRedirectToCredential)

    public fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
