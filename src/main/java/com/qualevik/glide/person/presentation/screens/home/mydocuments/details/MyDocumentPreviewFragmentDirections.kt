/*
 * Lists the navigation actions the document preview screen can take. Each one forwards its
 * arguments unchanged to the function of the same name on NavGraphXmlDirections, so every target
 * here is a global action of the nav graph. The private constructor leaves the companion as the
 * only way in. The defaults are declared here too, so a caller who omits them gets false for
 * hideToolbar and isRedirectToCredential and null for pass.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import androidx.navigation.NavDirections

import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

public class MyDocumentPreviewFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    public fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    public fun actionGlobalOptionalInfoFragment(`data`: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(`data`)

    /**
     * All four parameters are nullable and are passed through as they are, with no check that at
     * least one is set.
     */
    public fun actionGlobalCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?,
      pass: Pass? = null
    ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId,
        credentialPageArgs, passId, pass)

    public fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean =
        false): NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
        isRedirectToCredential)

    public fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
