/*
 * Builds NavDirections for the two exits of the recovery result screen; the private constructor
 * leaves the companion factories as the only way to get them.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify.result

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualevik.glide.person.R

class RecoveryResultFragmentDirections private constructor() {
    private data class ActionRecoveryResultFragmentToHomeActivity2(
        val isNewUser: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_recoveryResultFragment_to_homeActivity2

        override val arguments: Bundle
          get() {
            val result = Bundle()
            // isNewUser is always written, so the destination receives false when the caller
            // passes nothing.
            result.putBoolean("isNewUser", this.isNewUser)
            return result
        }
    }

    companion object {
        /**
         * The selfie instructions action takes no arguments, so an ActionOnlyNavDirections with an
         * empty bundle is enough.
         */
        fun actionRecoveryResultFragmentToSelfieInstructionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_recoveryResultFragment_to_selfieInstructionFragment)

        fun actionRecoveryResultFragmentToHomeActivity2(isNewUser: Boolean = false): NavDirections =
            ActionRecoveryResultFragmentToHomeActivity2(isNewUser)
    }
}
