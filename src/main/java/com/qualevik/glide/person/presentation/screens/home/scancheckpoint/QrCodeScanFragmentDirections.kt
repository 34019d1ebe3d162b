/*
 * Builds the navigation actions that lead away from the checkpoint scan screen. Most factory
 * methods in the companion object pass their arguments straight to NavGraphXmlDirections global
 * actions. Only the scan-result action is built locally, by a private data class that packs its
 * argument into a Bundle. The private constructor leaves the companion object as the only way in.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

import android.os.Bundle
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

class QrCodeScanFragmentDirections private constructor() {
  /**
   * Carries the scan result as a plain Int, defaulting to 0, and exposes it to the navigation
   * component through actionId and arguments.
   */
  private data class ActionCheckpointScanFragmentToCheckpointScanResultFragment(
    val scanResult: Int = 0
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_checkpointScanFragment_to_checkpointScanResultFragment

    /**
     * A new Bundle is built on each read, with the Int under the key "scanResult", which the
     * destination must read back with the same key and type.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("scanResult", this.scanResult)
        return result
      }
  }

  companion object {
    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * All three identifiers are nullable, so the caller decides which of extId, credentialPageArgs
     * or passId the credential page receives.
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

    /**
     * Returns the private data class through the NavDirections interface, so callers see only
     * actionId and arguments.
     */
    fun actionCheckpointScanFragmentToCheckpointScanResultFragment(scanResult: Int = 0):
        NavDirections = ActionCheckpointScanFragmentToCheckpointScanResultFragment(scanResult)
  }
}
