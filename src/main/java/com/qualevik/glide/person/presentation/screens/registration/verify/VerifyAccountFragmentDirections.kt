/*
 * Provides the two navigation actions out of the verify screen as NavDirections objects. Each one
 * wraps only an action id, to registration or to onboarding completion, and carries no arguments.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualevik.glide.person.R

class VerifyAccountFragmentDirections private constructor() {
    companion object {
        fun actionVerifyAccountFragmentToRegistrationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verifyAccountFragment_to_registrationFragment)

        fun actionVerifyAccountFragmentToOnboardingCompletedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verifyAccountFragment_to_onboardingCompletedFragment)
    }
}
