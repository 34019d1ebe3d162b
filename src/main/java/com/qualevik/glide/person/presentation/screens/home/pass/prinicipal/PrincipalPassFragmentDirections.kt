/*
 * Builds the navigation requests for leaving the principal pass screen. Two private data classes
 * each pair a destination action id with the arguments that destination reads. The companion
 * object exposes factory functions that return them only as NavDirections. Each arguments getter
 * builds a new Bundle on every read. It writes strings directly and picks putParcelable or
 * putSerializable for model objects through a reflective type check. The global actions forward
 * unchanged to NavGraphXmlDirections, so callers in this package reach graph-wide destinations
 * through this one class.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; all access goes through the companion's
 * factory functions.
 */
class PrincipalPassFragmentDirections private constructor() {
  private data class ActionPrincipalPassFragmentToCredentialPageFragment(
    public val extId: String?,
    public val credentialPageArgs: CredentialPageArgs?,
    public val passId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_principalPassFragment_to_credentialPageFragment

    /**
     * The warning is suppressed because each cast below only runs after isAssignableFrom has
     * confirmed the class supports that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("extId", this.extId)
      // The branch depends on the class CredentialPageArgs, not on the value, so a null
      // credentialPageArgs is still stored under its key as null.
      if (Parcelable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
        result.putParcelable("credentialPageArgs", this.credentialPageArgs as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
        result.putSerializable("credentialPageArgs", this.credentialPageArgs as Serializable?)
      } else {
        // This is thrown each time arguments is read, not when the directions object is built, so
        // a bad argument type only fails at navigation.
        throw UnsupportedOperationException(CredentialPageArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("passId", this.passId)
      return result
    }
  }

  private data class ActionPrincipalPassFragmentToPassFragment(
    public val parentCredential: Credential,
    public val pass: Pass? = null,
    public val submissionHref: String? = null,
    public val passId: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_principalPassFragment_to_passFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
      val result = Bundle()
      // If Pass is neither Parcelable nor Serializable, the "pass" key is left out of the Bundle
      // without an error, unlike parentCredential below.
      if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
        result.putParcelable("pass", this.pass as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
        result.putSerializable("pass", this.pass as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(Credential::class.java)) {
        // This cast is non-null because parentCredential is a required constructor parameter,
        // while pass above may be null.
        result.putParcelable("parentCredential", this.parentCredential as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Credential::class.java)) {
        result.putSerializable("parentCredential", this.parentCredential as Serializable)
      } else {
        throw UnsupportedOperationException(Credential::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("submissionHref", this.submissionHref)
      result.putString("passId", this.passId)
      return result
    }
  }

  companion object {
    public fun actionPrincipalPassFragmentToCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?
    ): NavDirections = ActionPrincipalPassFragmentToCredentialPageFragment(extId, credentialPageArgs, passId)

    /**
     * Only parentCredential is required, so callers can pass it alone and let pass, submissionHref
     * and passId take their defaults.
     */
    public fun actionPrincipalPassFragmentToPassFragment(
      parentCredential: Credential,
      pass: Pass? = null,
      submissionHref: String? = null,
      passId: String? = "null"
    ): NavDirections = ActionPrincipalPassFragmentToPassFragment(parentCredential, pass,
        submissionHref, passId)

    public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false): NavDirections
        = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    public fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    public fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * The extra pass parameter defaults to null, so calls that give only the first three arguments
     * still compile.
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
