/*
 * Lists the global navigation actions that can be reached from the add-pass screen. Each function
 * forwards its arguments unchanged to the matching NavGraphXmlDirections factory and returns the
 * NavDirections for a NavController to run. The class holds no state, and its private constructor
 * means only the companion functions are used.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass

import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

class AddPassFragmentDirections private constructor() {
    companion object {
        /**
         * If hideToolbar is left out, false is forwarded.
         */
        fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
                NavDirections =
            NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

        fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
            NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

        fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
            NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

        /**
         * extId, credentialPageArgs and passId are all nullable and passed through as given. pass
         * may be omitted, in which case null is forwarded.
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

        /**
         * Unlike the credential-page action, this one needs a non-null Pass.
         */
        fun actionGlobalPrincipalPassFragment1(pass: Pass): NavDirections =
            NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass)

        fun actionGlobalMsiFragment(ext: String): NavDirections =
            NavGraphXmlDirections.actionGlobalMsiFragment(ext)
    }
}
