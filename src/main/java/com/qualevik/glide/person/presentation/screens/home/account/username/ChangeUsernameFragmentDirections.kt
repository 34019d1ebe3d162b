/*
 * Gives this screen only global navigation actions. Each function builds a NavDirections by
 * passing its arguments unchanged to NavGraphXmlDirections, keeping the same defaults. The private
 * constructor leaves the companion functions as the only entry point.
 */
package com.qualevik.glide.person.presentation.screens.home.account.username

import androidx.navigation.NavDirections

import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

class ChangeUsernameFragmentDirections private constructor() {
    companion object {
        /**
         * A caller may pass only url; hideToolbar is then false.
         */
        fun actionGlobalWebPageFragment2(
            url: String,
            hideToolbar: Boolean = false
        ): NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)
        fun actionGlobalBottomAddPassesDialogFragment(
            code: String
        ): NavDirections = NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)
        fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
                NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)
        /**
         * The ids and args are all nullable and pass defaults to null, so a call can carry any mix
         * of them.
         */
        fun actionGlobalCredentialPageFragment(
            extId: String?,
            credentialPageArgs: CredentialPageArgs?,
            passId: String?,
            pass: Pass? = null
        ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId,
                credentialPageArgs, passId, pass)
        /**
         * isRedirectToCredential is false when omitted.
         */
        fun actionGlobalPrincipalPassFragment1(
            pass: Pass,
            isRedirectToCredential: Boolean = false
        ): NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass,
                isRedirectToCredential)
        fun actionGlobalMsiFragment(ext: String): NavDirections =
                NavGraphXmlDirections.actionGlobalMsiFragment(ext)
    }
}
