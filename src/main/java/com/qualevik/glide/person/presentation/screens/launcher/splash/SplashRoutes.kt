/*
 * Maps splash outcomes onto the root navigation controller: registration goes through the
 * generated directions, and home uses a raw action id plus extras.
 */
package com.qualevik.glide.person.presentation.screens.launcher.splash

import android.os.Bundle
import com.qualevik.glide.person.R
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class SplashRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
    /**
     * Resolved on the first navigation rather than at injection.
     */
    override val navController by lazy {
        rootNavigation.route
    }

    fun toRegistration(userExists: Boolean, faceExists: Boolean) {
        // The argument order flips here, because the directions factory takes faceExists first.
        navController.safeNavigate(
            SplashFragmentDirections.actionSplashFragmentToRegistrationActivity(faceExists, userExists)
        )
    }

    fun toHome(extras: Bundle?) {
        navController.safeNavigate(
            R.id.action_splashFragment_to_homeActivity,
            extras
        )
    }
}
