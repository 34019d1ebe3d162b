/*
 * Builds the NavDirections for the home graph's global actions. Each companion function wraps its
 * arguments in a private data class. That class's actionId names the action, and its arguments
 * getter packs the fields into a Bundle under keys that must match the argument names the
 * destination reads back. A caller hands the result to a NavController, which reads both
 * properties. Being data classes, two directions with equal fields compare equal. Custom types go
 * in as Parcelable or Serializable, chosen by a runtime check on their declared class.
 */
package com.qualevik.glide.person

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import java.io.Serializable

/**
 * The global actions of the home navigation graph (res/xml/nav_home.xml, id nav_graph_xml); every
 * screen's *Directions class forwards its global actions here.
 */
class NavGraphXmlDirections private constructor() {
  /**
   * hideToolbar defaults to false, so a caller that gives only the url still sends
   * hideToolbar=false under its key.
   */
  private data class ActionGlobalWebPageFragment2(
    val url: String,
    val hideToolbar: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_webPageFragment2

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so a reader that changes it never
        // affects another reader.
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("hideToolbar", this.hideToolbar)
        return result
      }
  }

  private data class ActionGlobalBottomAddPassesDialogFragment(
    val code: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_bottomAddPassesDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("code", this.code)
        return result
      }
  }

  private data class ActionGlobalOptionalInfoFragment(
    val `data`: OptionalInfoData
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_optionalInfoFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check runs on OptionalInfoData's declared class, not on the value, so every call
        // takes the same branch. If that class implemented neither interface, reading arguments
        // would throw UnsupportedOperationException before any navigation happens.
        if (Parcelable::class.java.isAssignableFrom(OptionalInfoData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OptionalInfoData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(OptionalInfoData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * extId, credentialPageArgs and passId are nullable but have no defaults, so every caller must
   * pass all three, even as null; only pass defaults to null.
   */
  private data class ActionGlobalCredentialPageFragment(
    val extId: String?,
    val credentialPageArgs: CredentialPageArgs?,
    val passId: String?,
    val pass: Pass? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_credentialPageFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // A null extId is stored as a null entry, so the "extId" key is present either way; the
        // same holds for passId below.
        result.putString("extId", this.extId)
        if (Parcelable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
          // The nullable casts let a null credentialPageArgs through, which is stored as a null
          // entry under "credentialPageArgs".
          result.putParcelable("credentialPageArgs", this.credentialPageArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
          result.putSerializable("credentialPageArgs", this.credentialPageArgs as Serializable?)
        } else {
          throw UnsupportedOperationException(CredentialPageArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("passId", this.passId)
        // pass goes through the same Parcelable-then-Serializable check as credentialPageArgs,
        // with a nullable cast so the default null passes through.
        if (Parcelable::class.java.isAssignableFrom(Pass::class.java)) {
          result.putParcelable("pass", this.pass as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Pass::class.java)) {
          result.putSerializable("pass", this.pass as Serializable?)
        }
        return result
      }
  }

  private data class ActionGlobalFlashPassFragment(
    val passId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_flashPassFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("passId", this.passId)
        return result
      }
  }

  /**
   * Unlike the credential page action, pass is required here; isRedirectToCredential defaults to
   * false.
   */
  private data class ActionGlobalPrincipalPassFragment1(
    val pass: Pass,
    val isRedirectToCredential: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_principalPassFragment1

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
        result.putBoolean("isRedirectToCredential", this.isRedirectToCredential)
        return result
      }
  }

  private data class ActionGlobalMsiFragment(
    val ext: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_msiFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("ext", this.ext)
        return result
      }
  }

  /**
   * The data classes are private, so these functions are the only way to build the directions, and
   * each returns only the NavDirections interface. For example,
   * actionGlobalFlashPassFragment("p1") yields actionId R.id.action_global_flashPassFragment and a
   * Bundle holding passId="p1".
   */
  companion object {
    public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = ActionGlobalWebPageFragment2(url, hideToolbar)

    public fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        ActionGlobalBottomAddPassesDialogFragment(code)

    public fun actionGlobalOptionalInfoFragment(`data`: OptionalInfoData): NavDirections =
        ActionGlobalOptionalInfoFragment(`data`)

    /**
     * The defaults mirror the data class, so a caller that omits pass sends null for it.
     */
    public fun actionGlobalCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?,
      pass: Pass? = null
    ): NavDirections = ActionGlobalCredentialPageFragment(extId, credentialPageArgs, passId, pass)

    public fun actionGlobalFlashPassFragment(passId: String): NavDirections =
        ActionGlobalFlashPassFragment(passId)

    public fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean =
        false): NavDirections = ActionGlobalPrincipalPassFragment1(pass, isRedirectToCredential)

    public fun actionGlobalMsiFragment(ext: String): NavDirections = ActionGlobalMsiFragment(ext)
  }
}
