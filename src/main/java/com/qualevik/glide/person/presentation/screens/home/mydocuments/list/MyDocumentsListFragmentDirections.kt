/*
 * Builds navigation directions for the documents list screen. There is one local action to the
 * document details screen, which packs the chosen credential into a Bundle, and there are global
 * actions that only forward to NavGraphXmlDirections. The constructor is private, so callers use
 * the companion factories, and each factory returns a NavDirections to pass to a NavController.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import com.qualevik.glide.person.presentation.screens.home.mydocuments.LongLivedCredentialView
import java.io.Serializable

class MyDocumentsListFragmentDirections private constructor() {
    /**
     * The class is private, so the only way to create it is
     * actionMyDocumentsListFragmentToMyDocumentDetailsFragment.
     */
    private data class ActionMyDocumentsListFragmentToMyDocumentDetailsFragment(
        val longLivedCredentialView: LongLivedCredentialView,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_myDocumentsListFragment_to_myDocumentDetailsFragment

        /**
         * A new Bundle is built each time arguments is read.
         */
        override val arguments: Bundle
            /**
             * The cast warning is suppressed because each cast runs only after the runtime type
             * check above it.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is made on the class at runtime, and Parcelable takes priority over
                // Serializable. The credential is stored under the key longLivedCredentialView,
                // which the receiving screen must read with the same name.
                if (Parcelable::class.java.isAssignableFrom(LongLivedCredentialView::class.java)) {
                    result.putParcelable(
                        "longLivedCredentialView",
                        this.longLivedCredentialView as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(LongLivedCredentialView::class.java)) {
                    result.putSerializable(
                        "longLivedCredentialView",
                        this.longLivedCredentialView as Serializable
                    )
                } else {
                    // This fails when arguments is read, not when the action is created, if the
                    // class is neither Parcelable nor Serializable.
                    throw UnsupportedOperationException(LongLivedCredentialView::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionMyDocumentsListFragmentToMyDocumentDetailsFragment(longLivedCredentialView:
         LongLivedCredentialView): NavDirections =
                ActionMyDocumentsListFragmentToMyDocumentDetailsFragment(longLivedCredentialView)

        /**
         * The global factories add no logic of their own; they expose the graph-wide actions
         * through this class.
         */
        fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
                NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

        fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
                NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

        fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
                NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

        /**
         * pass has a default but comes before required parameters, so a caller who leaves it out
         * must name extId, credentialPageArgs and passId.
         */
        fun actionGlobalCredentialPageFragment(
            pass: Pass? = null,
            extId: String,
            credentialPageArgs: CredentialPageArgs,
            passId: String,
        ): NavDirections = NavGraphXmlDirections.
                actionGlobalCredentialPageFragment(extId = extId, credentialPageArgs = credentialPageArgs,
                passId = passId, pass = pass)

        fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean =
                 false): NavDirections = NavGraphXmlDirections.
                actionGlobalPrincipalPassFragment1(pass,isRedirectToCredential)

        fun actionGlobalMsiFragment(ext: String): NavDirections =
                NavGraphXmlDirections.actionGlobalMsiFragment(ext)
    }
}
