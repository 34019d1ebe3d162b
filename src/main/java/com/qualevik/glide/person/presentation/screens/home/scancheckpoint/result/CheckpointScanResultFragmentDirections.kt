/*
 * Gives this screen the navigation graph's global actions. Each call is forwarded, with the same
 * arguments and defaults, to NavGraphXmlDirections, which builds the NavDirections that is handed
 * to a NavController.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result

import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

/**
 * The private constructor keeps the class from being instantiated, so only its companion functions
 * are used.
 */
class CheckpointScanResultFragmentDirections private constructor() {
  companion object {
    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        androidx.navigation.NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url,
        hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String):
        androidx.navigation.NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    fun actionGlobalOptionalInfoFragment(`data`: OptionalInfoData):
        androidx.navigation.NavDirections = NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * Every argument is nullable and pass defaults to null, so a caller can give any subset of
     * identifiers.
     */
    fun actionGlobalCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?,
      pass: Pass? = null
    ): androidx.navigation.NavDirections =
        NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId, credentialPageArgs, passId, pass)

    /**
     * isRedirectToCredential defaults to false when a caller gives only the Pass.
     */
    fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean = false):
        androidx.navigation.NavDirections =
        NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass, isRedirectToCredential)

    fun actionGlobalMsiFragment(ext: String): androidx.navigation.NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
