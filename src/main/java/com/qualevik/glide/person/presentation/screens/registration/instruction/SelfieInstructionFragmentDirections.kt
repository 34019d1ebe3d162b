/*
 * Builds the NavDirections objects for leaving the selfie instruction screen. The registration and
 * onboarding-completed actions carry no arguments and use ActionOnlyNavDirections, while the
 * verify action puts an optional email into a Bundle. The private constructor leaves the companion
 * factories as the only way to get these directions.
 */
package com.qualevik.glide.person.presentation.screens.registration.instruction

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualevik.glide.person.R

class SelfieInstructionFragmentDirections private constructor() {
    /**
     * Holds the optional email and exposes it through arguments. As a data class, two instances
     * with the same email compare equal.
     */
    private data class ActionSelfieInstructionFragmentToVerifyFragment(
        val email: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_selfieInstructionFragment_to_verifyFragment

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
          get() {
            // A new Bundle is built on each read. A null email is still stored under the "email"
            // key, so the destination sees the key with a null value.
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }
    }

    companion object {
        fun actionSelfieInstructionFragmentToRegistrationFragment(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_selfieInstructionFragment_to_registrationFragment
            )

        /**
         * The null default lets callers leave out the email, as SelfieInstructionRoutes.toVerify
         * does.
         */
        fun actionSelfieInstructionFragmentToVerifyFragment(
            email: String? = null
        ): NavDirections =
            ActionSelfieInstructionFragmentToVerifyFragment(
                email
            )

        fun actionSelfieInstructionFragmentToOnboardingCompletedFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selfieInstructionFragment_to_onboardingCompletedFragment2)
    }
}
