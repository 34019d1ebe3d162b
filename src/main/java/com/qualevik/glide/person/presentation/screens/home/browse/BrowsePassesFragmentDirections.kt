/*
 * Builds the NavDirections the browse fragment can navigate with. It has one action of its own, to
 * the QR code scan screen, which carries only the bottom-bar flag. The other actions are global
 * ones that pass their arguments straight to NavGraphXmlDirections. The private constructor leaves
 * the companion functions as the only way in.
 */
package com.qualevik.glide.person.presentation.screens.home.browse

import android.os.Bundle
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

class BrowsePassesFragmentDirections private constructor() {
  /**
   * Holds the flag for the QR scan action; arguments builds a fresh Bundle on each read, with just
   * that boolean under "shouldShowBottomBar".
   */
  private data class ActionBrowsePassesFragmentToQrCodeScanFragment(
    public val shouldShowBottomBar: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_browsePassesFragment_to_qrCodeScanFragment

    public override val arguments: Bundle
      get() {
        @Suppress("CAST_NEVER_SUCCEEDS")
        val result = Bundle()
        result.putBoolean("shouldShowBottomBar", this.shouldShowBottomBar)
        return result
      }
  }

  public companion object {
    public fun actionBrowsePassesFragmentToQrCodeScanFragment(shouldShowBottomBar: Boolean):
        NavDirections = ActionBrowsePassesFragmentToQrCodeScanFragment(shouldShowBottomBar)

    /**
     * hideToolbar defaults to false when omitted.
     */
    public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    public fun actionGlobalBottomAddPassesDialogFragment(code: String) : NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    public fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * Three of the arguments are nullable and pass defaults to null; all four go unchanged to
     * NavGraphXmlDirections.
     */
    public fun actionGlobalCredentialPageFragment(
        extId: String?,
        credentialPageArgs: CredentialPageArgs?,
        passId: String?,
        pass: Pass? = null
    ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId, credentialPageArgs, passId, pass)

    public fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass, isRedirectToCredential)

    public fun actionGlobalMsiFragment(ext: String): NavDirections = NavGraphXmlDirections.actionGlobalMsiFragment(ext)


    }
}
