/*
 * Supplies the notification list screen with navigation directions, each built by passing its
 * arguments unchanged to the same-named global action in NavGraphXmlDirections. The returned
 * NavDirections are meant for a NavController. Defaults declared here (hideToolbar false, pass
 * null, isRedirectToCredential false) are filled in before forwarding.
 */
package com.qualevik.glide.person.presentation.screens.home.notifications

import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class NotificationListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false): NavDirections =
            NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

        fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
            NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

        fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
            NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

        /**
         * extId, credentialPageArgs and passId are nullable and are forwarded as given, nulls
         * included.
         */
        fun actionGlobalCredentialPageFragment(
            extId: String?,
            credentialPageArgs: CredentialPageArgs?,
            passId: String?,
            pass: Pass? = null
        ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(
            extId,
            credentialPageArgs,
            passId,
            pass
        )

        fun actionGlobalPrincipalPassFragment1(
            pass: Pass,
            isRedirectToCredential: Boolean = false
        ): NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(
            pass,
            isRedirectToCredential
        )

        fun actionGlobalMsiFragment(ext: String): NavDirections =
            NavGraphXmlDirections.actionGlobalMsiFragment(ext)
    }
}
