/*
 * Gives this screen access to the graph's global navigation actions. Each function passes its
 * arguments unchanged to the NavGraphXmlDirections function of the same name and returns the
 * NavDirections it builds. Default values let callers omit hideToolbar, pass and
 * isRedirectToCredential.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.add

import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

class AddCompanionFragmentDirections private constructor() {
    companion object {
        fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
                NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(
            url,hideToolbar)


        fun actionGlobalBottomAddPassesDialogFragment(code: String):
                NavDirections = NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(
                        code)
        
        fun actionGlobalOptionalInfoFragment(data: OptionalInfoData):
                NavDirections = NavGraphXmlDirections.actionGlobalOptionalInfoFragment(
                        data)
        
        /**
         * extId, credentialPageArgs and passId may be null, and pass defaults to null when it is
         * omitted.
         */
        fun actionGlobalCredentialPageFragment(extId: String?, credentialPageArgs: CredentialPageArgs?,
                passId: String?, pass: Pass? =
        null): NavDirections =
                NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId, credentialPageArgs,
                        passId, pass)
        fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean = false):
                NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(
                        pass,isRedirectToCredential)

        fun actionGlobalMsiFragment(ext: String): NavDirections =
                NavGraphXmlDirections.actionGlobalMsiFragment(ext)
        
    }
}
