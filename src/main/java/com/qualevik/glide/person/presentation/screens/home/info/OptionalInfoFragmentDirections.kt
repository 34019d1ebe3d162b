/*
 * Lists the global navigation actions reachable from the info screen. Each one hands its arguments
 * unchanged to NavGraphXmlDirections. The private constructor leaves the companion object as the
 * only way to call them.
 */
package com.qualevik.glide.person.presentation.screens.home.info

import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs

class OptionalInfoFragmentDirections private constructor() {
  companion object {
    /**
     * hideToolbar is false when a caller passes only the url.
     */
    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    /**
     * Opens the info screen again, and data becomes the required argument that
     * OptionalInfoFragmentArgs reads back.
     */
    fun actionGlobalOptionalInfoFragment(`data`: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * extId, credentialPageArgs and passId are nullable but have no default, so callers must name
     * each one, even if only as null. pass alone defaults to null.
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
