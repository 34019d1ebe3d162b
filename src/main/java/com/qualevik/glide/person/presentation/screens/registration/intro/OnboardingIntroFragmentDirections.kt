/*
 * Provides a typed navigation action from the intro screen to the terms screen.
 */
package com.qualevik.glide.person.presentation.screens.registration.intro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualevik.glide.person.R

class OnboardingIntroFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments, only the action id.
     */
    fun actionOnboardingIntroFragmentToTermsAndCondFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingIntroFragment_to_termsAndCondFragment)
  }
}
