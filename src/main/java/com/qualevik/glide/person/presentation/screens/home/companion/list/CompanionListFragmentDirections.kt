/*
 * Builds NavDirections for moves out of the companion list screen. A private data class carries an
 * optional companion for the add-companion action and packs it into a Bundle under the "companion"
 * key. The companion-object functions are factories. The global ones pass their arguments
 * unchanged to NavGraphXmlDirections. The private constructor means callers only use those
 * factories.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.companion.UserCompanion
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import java.io.Serializable

class CompanionListFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal companions are equal.
   */
  private data class ActionCompanionListFragmentToAddCompanionFragment(
    val companion: UserCompanion? = null
  ) : NavDirections {
    /**
     * This is the same action id that CompanionListRoutes.toAddCompanion navigates to without
     * arguments.
     */
    override val actionId: Int = R.id.action_companionListFragment_to_addCompanionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime. Parcelable wins if UserCompanion is both Parcelable and
        // Serializable. If it is neither, the bundle is returned empty and the companion is
        // dropped. A null companion is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(UserCompanion::class.java)) {
          result.putParcelable("companion", this.companion as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserCompanion::class.java)) {
          result.putSerializable("companion", this.companion as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * With the default null, the bundle carries a null companion. Routes passes a real companion
     * here for the modify case.
     */
    fun actionCompanionListFragmentToAddCompanionFragment(companion: UserCompanion? = null):
        NavDirections = ActionCompanionListFragmentToAddCompanionFragment(companion)

    fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false): NavDirections =
        NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

    fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
        NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

    fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
        NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

    /**
     * All four arguments, including a null pass, go through unchanged.
     */
    fun actionGlobalCredentialPageFragment(
      extId: String?,
      credentialPageArgs: CredentialPageArgs?,
      passId: String?,
      pass: Pass? = null
    ): NavDirections =
        NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId, credentialPageArgs, passId, pass)

    fun actionGlobalPrincipalPassFragment1(
      pass: Pass,
      isRedirectToCredential: Boolean = false
    ): NavDirections =
        NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass, isRedirectToCredential)

    fun actionGlobalMsiFragment(ext: String): NavDirections =
        NavGraphXmlDirections.actionGlobalMsiFragment(ext)
  }
}
