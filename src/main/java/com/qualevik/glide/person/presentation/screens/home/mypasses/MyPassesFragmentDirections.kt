/*
 * Builds the navigation actions the my-passes screen can take, each pairing a destination action
 * id with a Bundle of arguments. The two local actions pack their own bundles here, while the
 * global ones forward to NavGraphXmlDirections. Callers reach every action only through the
 * companion functions, because the outer constructor and both action classes are private. Bundle
 * keys must match the argument names the receiving screen reads.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import java.io.Serializable

class MyPassesFragmentDirections private constructor() {
  private data class ActionMyPassesFragmentToQrCodeScanFragment(
    val shouldShowBottomBar: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_myPassesFragment_to_qrCodeScanFragment

    /**
     * A fresh Bundle is built on every read from the current field values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldShowBottomBar", this.shouldShowBottomBar)
        return result
      }
  }

  private data class ActionMyPassesFragmentToPrincipalPassFragment(
    val pass: Pass,
    val isRedirectToCredential: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_myPassesFragment_to_principalPassFragment

    override val arguments: Bundle
      /**
       * Silences the warning for the casts below, which run only after the runtime type check
       * confirms them.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Chooses how to store the pass by inspecting the Pass class at runtime: Parcelable is
        // tried first, then Serializable, and a Pass implementing neither makes reading the
        // arguments throw.
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
          result.putParcelable("pass", this.pass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
          result.putSerializable("pass", this.pass as Serializable)
        } else {
          throw UnsupportedOperationException(Pass::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written unconditionally, so the destination receives this key even when the default
        // false is used.
        result.putBoolean("isRedirectToCredential", this.isRedirectToCredential)
        return result
      }
  }

  companion object {
    public fun actionMyPassesFragmentToQrCodeScanFragment(shouldShowBottomBar: Boolean):
        NavDirections = ActionMyPassesFragmentToQrCodeScanFragment(shouldShowBottomBar)

    public fun actionMyPassesFragmentToPrincipalPassFragment(pass: Pass, isRedirectToCredential:
        Boolean = false): NavDirections =
        ActionMyPassesFragmentToPrincipalPassFragment(pass, isRedirectToCredential)

    /**
     * Global actions are passed through unchanged, so their argument packing and defaults come
     * from NavGraphXmlDirections.
     */
    public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    public fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    public fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * All three identifiers are nullable and pass is optional, so a caller may supply any subset.
     */
    public fun actionGlobalCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?,
      pass: Pass? = null
    ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId,
        credentialPageArgs, passId, pass)

    public fun actionGlobalFlashPassFragment(passId: String): NavDirections =
        NavGraphXmlDirections.actionGlobalFlashPassFragment(passId)

    public fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean =
        false): NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
        isRedirectToCredential)

    public fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
