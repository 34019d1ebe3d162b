/*
 * Navigation directions from the splash screen: registration with two boolean flags packed into a
 * bundle, or home with no arguments.
 */
package com.qualevik.glide.person.presentation.screens.launcher.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.qualevik.glide.person.R

class SplashFragmentDirections private constructor() {
  private data class ActionSplashFragmentToRegistrationActivity(
    val faceExists: Boolean = false,
    val userExists: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashFragment_to_registrationActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names the registration destination reads. Both flags
        // default to false when the factory is called without values.
        result.putBoolean("faceExists", this.faceExists)
        result.putBoolean("userExists", this.userExists)
        return result
      }
  }

  companion object {
    fun actionSplashFragmentToRegistrationActivity(faceExists: Boolean = false,
        userExists: Boolean = false): NavDirections =
        ActionSplashFragmentToRegistrationActivity(faceExists, userExists)

    /**
     * Carries no arguments. SplashRoutes.toHome navigates by the raw action id with the intent
     * extras instead of using this.
     */
    fun actionSplashFragmentToHomeActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeActivity)
  }
}
