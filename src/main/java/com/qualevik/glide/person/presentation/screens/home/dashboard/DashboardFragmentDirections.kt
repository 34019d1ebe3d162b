/*
 * Builds the navigation actions that lead away from the dashboard screen. Each private data class
 * pairs a destination action id with the arguments it packs into a Bundle. The companion's factory
 * functions are the only way to create these objects, and they return them as the NavDirections
 * interface. Model objects go into the Bundle through putParcelable when their class implements
 * Parcelable, otherwise through putSerializable, and otherwise the getter throws. The global
 * actions are passed straight through to NavGraphXmlDirections.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import java.io.Serializable

/**
 * The private constructor stops this class from being instantiated, so callers use only the
 * companion's functions.
 */
class DashboardFragmentDirections private constructor() {
  /**
   * isRedirectToCredential defaults to false, which lets DashboardRoutes.toFlashPass supply just
   * the pass.
   */
  private data class ActionDashboardFragmentToPrincipalPassFragment(
    public val pass: Pass,
    public val isRedirectToCredential: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_dashboardFragment_to_principalPassFragment

    /**
     * Silences the CAST_NEVER_SUCCEEDS warning on the casts below; each cast is reached only after
     * isAssignableFrom has confirmed that the class implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
        get() {
          // A new Bundle is built on every read of arguments, so changing one returned Bundle does
          // not affect later reads.
          val __result = Bundle()
          // The check looks at the class, not the instance, so every Pass takes the same branch;
          // Parcelable wins when a class implements both interfaces.
          if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
            __result.putParcelable("pass", this.pass as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
            __result.putSerializable("pass", this.pass as Serializable)
          } else {
            // Reached only when Pass implements neither interface; the exception is thrown when
            // arguments is read, not when the action is created.
            throw UnsupportedOperationException(Pass::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          __result.putBoolean("isRedirectToCredential", this.isRedirectToCredential)
          return __result
        }
  }

  /**
   * The QR scan action carries nothing but the bottom-bar flag.
   */
  private data class ActionDashboardFragmentToQrCodeScanFragment(
    public val shouldShowBottomBar: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_qrCodeScanFragment

    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putBoolean("shouldShowBottomBar", this.shouldShowBottomBar)
        return __result
      }
  }

  private data class ActionDashboardFragmentToBrowsePassesFragment(
    public val shouldShowBottomBar: Boolean,
    public val category: PassesCategory
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_browsePassesFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putBoolean("shouldShowBottomBar", this.shouldShowBottomBar)
        // The message mentions Enum, but only the two interface checks run; a Kotlin enum extends
        // java.lang.Enum, which implements Serializable, so an enum PassesCategory lands in the
        // Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(PassesCategory::class.java)) {
          __result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassesCategory::class.java)) {
          __result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(PassesCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  /**
   * Only parentCredential is required. pass and submissionHref default to null, while passId
   * defaults to the four-character string "null" rather than a null reference.
   */
  private data class ActionDashboardFragmentToPassFragment(
    public val parentCredential: Credential,
    public val pass: Pass? = null,
    public val submissionHref: String? = null,
    public val passId: String? = "null"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_passFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        // pass is nullable, so the casts target Parcelable? and Serializable?, and a null pass is
        // stored as a null entry under "pass". When Pass implements neither interface, no "pass"
        // key is written and nothing is thrown.
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
          __result.putParcelable("pass", this.pass as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
          __result.putSerializable("pass", this.pass as Serializable?)
        }
        // Unlike pass, parentCredential must be Parcelable or Serializable, or reading arguments
        // throws.
        if (Parcelable::class.java.isAssignableFrom(Credential::class.java)) {
          __result.putParcelable("parentCredential", this.parentCredential as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Credential::class.java)) {
          __result.putSerializable("parentCredential", this.parentCredential as Serializable)
        } else {
          throw UnsupportedOperationException(Credential::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString accepts null, so a missing submissionHref is stored as a null value under its
        // key rather than being left out.
        __result.putString("submissionHref", this.submissionHref)
        __result.putString("passId", this.passId)
        return __result
      }
  }

  /**
   * These factories repeat the constructors' default values and expose only NavDirections, which
   * keeps the private classes hidden.
   */
  public companion object {
    public fun actionDashboardFragmentToPrincipalPassFragment(
      pass: Pass,
      isRedirectToCredential: Boolean = false
    ): NavDirections = ActionDashboardFragmentToPrincipalPassFragment(pass,
        isRedirectToCredential)

    public fun actionDashboardFragmentToQrCodeScanFragment(shouldShowBottomBar: Boolean):
        NavDirections = ActionDashboardFragmentToQrCodeScanFragment(shouldShowBottomBar)

    public fun actionDashboardFragmentToBrowsePassesFragment(shouldShowBottomBar: Boolean,
        category: PassesCategory): NavDirections =
        ActionDashboardFragmentToBrowsePassesFragment(shouldShowBottomBar, category)

    public fun actionDashboardFragmentToPassFragment(
      parentCredential: Credential,
      pass: Pass? = null,
      submissionHref: String? = null,
      passId: String? = "null"
    ): NavDirections = ActionDashboardFragmentToPassFragment(parentCredential, pass, submissionHref,
        passId)

    /**
     * From here to the end, each action is forwarded unchanged to NavGraphXmlDirections, which
     * decides its action id and arguments.
     */
    public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    public fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    public fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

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
