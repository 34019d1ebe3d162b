/*
 * Builds the navigation directions that start from the add-new screen. Each companion function
 * either wraps its parameters in a private data class holding an action id and arguments, or hands
 * them on unchanged to NavGraphXmlDirections for the global actions. Argument bundles are not
 * stored: a new Bundle is built every time the arguments getter is read, using fixed string keys
 * that the destination screen must read back. The private constructor means callers go through the
 * companion functions only.
 */
package com.qualevik.glide.person.presentation.screens.home.addnew

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import java.io.Serializable

class AddNewFragmentDirections private constructor() {
  /**
   * Carries the bottom-bar flag and the chosen category to the browse-passes destination; being a
   * data class, two instances with equal fields compare equal.
   */
  private data class ActionAddNewFragmentToBrowsePassesFragment(
    val shouldShowBottomBar: Boolean,
    val category: PassesCategory,
  ) : NavDirections {
    override val actionId: Int = R.id.action_addNewFragment_to_browsePassesFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("shouldShowBottomBar", this.shouldShowBottomBar)
        // Parcelable is checked before Serializable, so a type that implements both is always
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PassesCategory::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassesCategory::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          // This failure surfaces only when arguments is read, usually during navigation, not when
          // the direction object is created.
          throw UnsupportedOperationException(PassesCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionAddNewFragmentToQrCodeScanFragment(
    val shouldShowBottomBar: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_addNewFragment_to_qrCodeScanFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putBoolean("shouldShowBottomBar", this.shouldShowBottomBar)
        return result
      }
  }

  /**
   * isRedirectToCredential defaults to false here, but AddNewRoutes.toPass always passes true.
   */
  private data class ActionAddNewFragmentToPrincipalPassFragment(
    val pass: Pass,
    val isRedirectToCredential: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_addNewFragment_to_principalPassFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
          result.putParcelable("pass", this.pass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
          result.putSerializable("pass", this.pass as Serializable)
        } else {
          throw UnsupportedOperationException(Pass::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is written only after the pass, so if the pass type check throws, no bundle is
        // returned at all.
        result.putBoolean("isRedirectToCredential", this.isRedirectToCredential)
        return result
      }
  }

  companion object {
    /**
     * Callers get the plain NavDirections type, which keeps the private data classes out of view.
     */
    public fun actionAddNewFragmentToBrowsePassesFragment(shouldShowBottomBar: Boolean,
        category: PassesCategory): NavDirections =
        ActionAddNewFragmentToBrowsePassesFragment(shouldShowBottomBar, category)

    public fun actionAddNewFragmentToQrCodeScanFragment(shouldShowBottomBar: Boolean): NavDirections
        = ActionAddNewFragmentToQrCodeScanFragment(shouldShowBottomBar)

    public fun actionAddNewFragmentToPrincipalPassFragment(pass: Pass, isRedirectToCredential:
        Boolean = false): NavDirections = ActionAddNewFragmentToPrincipalPassFragment(pass,
        isRedirectToCredential)

    /**
     * The global actions below add nothing of their own; they forward the same arguments,
     * including defaults, to NavGraphXmlDirections.
     */
    public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    public fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    public fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * All three identifiers may be null and pass defaults to null, so any combination is forwarded
     * without a check here.
     */
    public fun actionGlobalCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?,
      pass: Pass? = null,
    ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId,
        credentialPageArgs, passId, pass)

    public fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean =
        false): NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
        isRedirectToCredential)

    public fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
