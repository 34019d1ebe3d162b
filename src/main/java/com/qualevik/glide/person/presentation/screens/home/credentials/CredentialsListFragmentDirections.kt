/*
 * Builds the NavDirections objects that the credentials list screen hands to its NavController.
 * Callers use only the companion object; the private constructor keeps the class from being
 * created. One factory returns the private local action class, which carries its own action id and
 * packs its values into a Bundle. The other factories forward their arguments unchanged to
 * NavGraphXmlDirections for the graph-wide actions.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.qualevik.glide.person.NavGraphXmlDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import java.io.Serializable

class CredentialsListFragmentDirections private constructor() {
    public companion object {
        /**
         * extId may be null, and credentialArgs defaults to null, so a caller passing only extId
         * still gets a credentialArgs key holding null in the Bundle.
         */
        public fun actionCredentialsListFragmentToCredentialPageFragment(
            extId: String?,
            credentialArgs: CredentialsArgs? = null
        ): NavDirections =
            ActionCredentialsListFragmentToCredentialPageFragment(extId,
                credentialArgs)

        /**
         * hideToolbar defaults to false; both values pass straight through.
         */
        public fun actionGlobalWebPageFragment2(url: String, hideToolbar: Boolean = false):
                NavDirections = NavGraphXmlDirections.actionGlobalWebPageFragment2(url,
            hideToolbar)

        public fun actionGlobalBottomAddPassesDialogFragment(code: String): NavDirections =
            NavGraphXmlDirections.actionGlobalBottomAddPassesDialogFragment(code)

        public fun actionGlobalOptionalInfoFragment(data: OptionalInfoData): NavDirections =
            NavGraphXmlDirections.actionGlobalOptionalInfoFragment(data)

        /**
         * Only pass has a default; extId, credentialPageArgs and passId must always be supplied,
         * even when null.
         */
        public fun actionGlobalCredentialPageFragment(
            extId: String?,
            credentialPageArgs: CredentialPageArgs?,
            passId: String?,
            pass: Pass? = null
        ): NavDirections =
            NavGraphXmlDirections.actionGlobalCredentialPageFragment(extId, credentialPageArgs, passId, pass)

        public fun actionGlobalFlashPassFragment(passId: String): NavDirections =
            NavGraphXmlDirections.actionGlobalFlashPassFragment(passId)

        public fun actionGlobalPrincipalPassFragment1(pass: Pass): NavDirections =
            NavGraphXmlDirections.actionGlobalPrincipalPassFragment1(pass)

        public fun actionGlobalMsiFragment(ext: String): NavDirections =
            NavGraphXmlDirections.actionGlobalMsiFragment(ext)
    }

    /**
     * As a data class, two actions with equal extId and credentialArgs compare equal.
     */
    private data class ActionCredentialsListFragmentToCredentialPageFragment(
        public val extId: String?,
        public val credentialArgs: CredentialsArgs? = null
    ) : NavDirections {
        override public val actionId: Int =
            R.id.action_credentialsListFragment_to_credentialPageFragment

        /**
         * A new Bundle is built on every read, so edits to one Bundle never reach a later read.
         */
        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("extId", this.extId)
                // The check is made on the class CredentialsArgs, not on the value, so a null
                // credentialArgs is still stored under its key. If CredentialsArgs is neither
                // Parcelable nor Serializable, only extId is written.
                if (Parcelable::class.java.isAssignableFrom(CredentialsArgs::class.java)) {
                    result.putParcelable("credentialArgs", this.credentialArgs as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CredentialsArgs::class.java))
                    {
                    result.putSerializable("credentialArgs", this.credentialArgs as Serializable?)
                }
                return result
            }
    }
}
