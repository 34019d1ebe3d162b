/*
 * Builds the NavDirections objects for navigation away from the user pass screen. There is one
 * local action that packs its three arguments into a Bundle, one local action with no arguments,
 * and several global actions forwarded unchanged to NavGraphXmlDirections. Callers receive only
 * the NavDirections interface, so the concrete action class stays private, and the destination
 * must read its arguments by the keys written here.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import java.io.Serializable

/**
 * The private constructor leaves the class usable only as a namespace for the companion's factory
 * functions.
 */
class UserPassFragmentDirections private constructor() {
    private data class ActionPassFragmentToCredentialPageFragment(
        val extId: String?,
        val credentialPageArgs: CredentialPageArgs?,
        val passId: String?,
    ) : NavDirections {
        /**
         * The action id selects the destination in the navigation graph, and the Bundle from
         * arguments is handed to it.
         */
        override val actionId: Int =
            R.id.action_passFragment_to_credentialPageFragment

        /**
         * A fresh Bundle is built on every read, with keys extId, credentialPageArgs and passId;
         * null values are stored as present keys.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("extId", this.extId)
                // Parcelable is checked first. If CredentialPageArgs implemented neither
                // interface, every read of arguments would throw.
                if (Parcelable::class.java.isAssignableFrom(CredentialPageArgs::class.java)) {
                    result.putParcelable("credentialPageArgs", this.credentialPageArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CredentialPageArgs::class.java)
                ) {
                    result.putSerializable(
                        "credentialPageArgs",
                        this.credentialPageArgs as Serializable?,
                    )
                } else {
                    throw UnsupportedOperationException(
                        CredentialPageArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("passId", this.passId)
                return result
            }
    }

    companion object {
        /**
         * No arguments travel with this action; UserPassRoutes.toResult uses the same action id
         * but attaches its own Bundle.
         */
        fun actionPassFragmentToCheckpointScanResultFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_passFragment_to_checkpointScanResultFragment)

        fun actionPassFragmentToCredentialPageFragment(
            extId: String?,
            credentialPageArgs: CredentialPageArgs?,
            passId: String?,
        ): NavDirections = ActionPassFragmentToCredentialPageFragment(extId,credentialPageArgs,passId)

        /**
         * Global actions are forwarded with their defaults, such as hideToolbar = false, so
         * callers on this screen need not reference NavGraphXmlDirections.
         */
        fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
                NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url, hideToolbar)

        fun actionGlobalBottomAddPassesDialogFragment(code: String):
                NavDirections = NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

        fun actionGlobalOptionalInfoFragment(data: OptionalInfoData):
                NavDirections = NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

        /**
         * pass defaults to null here, so callers may omit it when forwarding to the global
         * credential page action.
         */
        fun actionGlobalCredentialPageFragment(
            extId: String?,
            credentialPageArgs: CredentialPageArgs?,
            passId: String?,
            pass: Pass? = null
        ): NavDirections = NavGraphXmlDirections.actionGlobalCredentialPageFragment(
            extId, credentialPageArgs, passId, pass)

        fun actionGlobalPrincipalPassFragment1(pass: Pass, isRedirectToCredential: Boolean = false):
                NavDirections = NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass, isRedirectToCredential)

        fun actionGlobalMsiFragment(ext: String):
                NavDirections = NavGraphXmlDirections.actionGlobalMsiFragment(ext)

    }
}
