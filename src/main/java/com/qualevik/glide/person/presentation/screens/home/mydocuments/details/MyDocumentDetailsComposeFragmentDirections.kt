/*
 * Builds the NavDirections that leave the document details screen. The one local action pairs a
 * fixed action id with a Bundle holding a preview string and a transition name. Every other
 * factory in the companion passes its arguments unchanged to NavGraphXmlDirections, so this screen
 * exposes the graph's global actions under its own name. The private constructor makes the
 * companion the only entry point.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData

class MyDocumentDetailsComposeFragmentDirections private constructor() {
    /**
     * Private, so callers get it only as a NavDirections from the factory below. As a data class,
     * two instances with equal strings compare equal.
     */
    private data class ActionMyDocumentDetailsFragmentToDocumentPreviewFragment(
        val documentPreview: String,
        val documentTransitionNameArg: String
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_myDocumentDetailsFragment_to_documentPreviewFragment
        }

        /**
         * A new Bundle is built on each read. The transition name goes under
         * document_transition_name_arg rather than the property's name, so the receiving screen
         * must read that key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("documentPreview", this.documentPreview)
                result.putString("document_transition_name_arg", this.documentTransitionNameArg)
                return result
            }
    }

    companion object {
        fun actionMyDocumentDetailsFragmentToDocumentPreviewFragment(
            documentPreview: String,
            documentTransitionNameArg: String
        ): NavDirections = ActionMyDocumentDetailsFragmentToDocumentPreviewFragment(
            documentPreview,
            documentTransitionNameArg
        )

        /**
         * hideToolbar defaults to false here, and both values are forwarded exactly as given.
         */
        fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
                NavDirections =
            NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

        fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
            NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

        fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
            NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

        /**
         * Every parameter is nullable and pass defaults to null. All four are forwarded in the
         * same order.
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
