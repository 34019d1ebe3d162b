/*
 * Provides the navigation actions the credential page can take, each delegating to the matching
 * global action in NavGraphXmlDirections with its arguments passed through unchanged.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

/**
 * The private constructor leaves only the companion's functions for callers to use.
 */
class CredentialPageFragmentDirections private constructor() {
  companion object {

    fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * pass defaults to null, so callers may give only extId, credentialPageArgs and passId.
     */
    fun actionGlobalCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?,
      pass: Pass? = null
    ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(
      extId,
      credentialPageArgs,
      passId,
      pass
    )

    /**
     * isRedirectToCredential here and hideToolbar below both default to false, so callers may
     * leave them out.
     */
    fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
      isRedirectToCredential)

    fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)

    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)
  }
}
