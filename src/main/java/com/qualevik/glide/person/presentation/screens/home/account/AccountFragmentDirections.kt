/*
 * Builds the navigation actions that leave the account screen. Two private data classes carry this
 * screen's own actions, each pairing a fixed action id with a Bundle of string arguments that is
 * rebuilt on every read. The companion hands them out only as NavDirections. The remaining
 * companion functions forward unchanged to NavGraphXmlDirections, so the shared global actions are
 * also reachable under this screen's name.
 */
package com.qualevik.glide.person.presentation.screens.home.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

/**
 * The private constructor makes the companion functions the only way to obtain actions.
 */
class AccountFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same names compare equal.
   */
  private data class ActionAccountFragmentToChangeUsernameFragment(
    public val firstName: String,
    public val lastName: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accountFragment_to_changeUsernameFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads the names back under exactly these keys, so the keys must match
        // what it expects.
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        return result
      }
  }

  private data class ActionAccountFragmentToDataDownloadFragment(
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accountFragment_to_dataDownloadFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The email always goes under the key "email", and it cannot be null because the parameter
        // is non-null.
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public fun actionAccountFragmentToChangeUsernameFragment(firstName: String, lastName: String):
        NavDirections = ActionAccountFragmentToChangeUsernameFragment(firstName, lastName)

    public fun actionAccountFragmentToDataDownloadFragment(email: String): NavDirections =
        ActionAccountFragmentToDataDownloadFragment(email)

    /**
     * hideToolbar defaults to false here, and the delegate receives the resolved value.
     */
    public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    public fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    public fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    public fun
        /**
         * All four values are passed through in order; the three nullable ones may be null, and
         * pass defaults to null.
         */
        actionGlobalCredentialPageFragment(
            extId: String?,
            credentialPageArgs: CredentialPageArgs?,
            passId: String?,
            pass: Pass? = null,
        ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId,
        credentialPageArgs, passId, pass)

    public fun
        actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean = false):
        NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
        isRedirectToCredential)

    public fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
