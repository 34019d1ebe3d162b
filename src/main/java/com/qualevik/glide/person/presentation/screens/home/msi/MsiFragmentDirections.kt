package com.qualevik.glide.person.presentation.screens.home.msi

import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

/**
 * Lists the global navigation actions available from MsiFragment. Each function forwards its
 * arguments unchanged to the matching NavGraphXmlDirections function and returns the resulting
 * NavDirections. The private constructor leaves the companion functions as the only entry points.
 * Default values such as hideToolbar = false and pass = null apply only when callers leave those
 * arguments out.
 */
class MsiFragmentDirections private constructor() {
  companion object {
    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    fun actionGlobalOptionalInfoFragment(
      data: OptionalInfoData
    ): NavDirections = NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * The three leading parameters are nullable, so the target receives whichever of ext id, page
     * args or pass id the caller supplies.
     */
    fun actionGlobalCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?,
      pass: Pass? = null
    ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId,
        credentialPageArgs, passId, pass)

    fun actionGlobalPrincipalPassFragment1(
      pass: Pass,
      isRedirectToCredential: Boolean = false
    ): NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
        isRedirectToCredential)

    /**
     * Leads to MsiFragment again with a new ext, which becomes its required MsiFragmentArgs value.
     */
    fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
