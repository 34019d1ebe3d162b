/*
 * Builds the navigation action to the home destination with an isNewUser flag. The private
 * constructor and the private data class leave the companion factory as the only way to get one.
 */
package com.qualevik.glide.person.presentation.screens.registration.completed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.qualevik.glide.person.R

class OnboardingCompletedFragmentDirections private constructor() {
    private data class ActionOnboardingCompletedFragmentToHomeActivity2(
        val isNewUser: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_onboardingCompletedFragment_to_homeActivity2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new Bundle is built on each read, so callers can change it without affecting
                // other reads.
                result.putBoolean("isNewUser", this.isNewUser)
                return result
            }
    }

    companion object {
        fun actionOnboardingCompletedFragmentToHomeActivity2(isNewUser: Boolean = false): NavDirections =
            ActionOnboardingCompletedFragmentToHomeActivity2(isNewUser)
    }
}
