/*
 * Builds the NavDirections for each navigation that starts at the flash pass screen. The two local
 * actions carry their own action id and argument Bundle, and the global actions are forwarded to
 * NavGraphXmlDirections. The private constructor and private action types leave the companion
 * functions as the only entry point.
 */
package com.qualevik.glide.person.presentation.screens.home.pass

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import java.io.Serializable

class FlashPassFragmentDirections private constructor() {
  /**
   * scanResult defaults to 0 and is written as an Int under "scanResult".
   */
  private data class ActionFlashPassFragmentToCheckpointScanResultFragment(
    val scanResult: Int = 0
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_flashPassFragment_to_checkpointScanResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("scanResult", this.scanResult)
        return result
      }
  }

  private data class ActionFlashPassFragmentToCredentialsListFragment(
    val credentialArgs: CredentialsArgs
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_flashPassFragment_to_credentialsListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // CredentialsArgs is stored as a Parcelable if it implements Parcelable, otherwise as a
        // Serializable. If it is neither, the exception is thrown when arguments is read, not when
        // the action is created.
        if (Parcelable::class.java.isAssignableFrom(CredentialsArgs::class.java)) {
          result.putParcelable("credentialArgs", this.credentialArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CredentialsArgs::class.java)) {
          result.putSerializable("credentialArgs", this.credentialArgs as Serializable)
        } else {
          throw UnsupportedOperationException(CredentialsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionFlashPassFragmentToCheckpointScanResultFragment(scanResult: Int = 0): NavDirections
        = ActionFlashPassFragmentToCheckpointScanResultFragment(scanResult)

    fun actionFlashPassFragmentToCredentialsListFragment(credentialArgs: CredentialsArgs):
        NavDirections = ActionFlashPassFragmentToCredentialsListFragment(credentialArgs)

    /**
     * The global actions return whatever NavGraphXmlDirections builds, so their ids and argument
     * keys are defined there.
     */
    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String):
        NavDirections = NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * Only pass has a default (null); extId, credentialPageArgs and passId must be given, although
     * each may be null.
     */
    fun actionGlobalCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?,
      pass: Pass? = null
    ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId,
        credentialPageArgs, passId, pass)

    fun actionGlobalFlashPassFragment(passId: String): NavDirections =
        NavGraphXmlDirections.actionGlobalFlashPassFragment(passId)

    fun actionGlobalPrincipalPassFragment1(pass: Pass): NavDirections =
        NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass)

    fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
