/*
 * Navigates from the recovery result screen to the selfie instructions or the home activity
 * through the NavController exposed by the injected NavigationController.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify.result

import androidx.navigation.NavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class RecoveryResultRoutes @Inject constructor(private val rootNavigation: NavigationController) :
    Routes {
    /**
     * Resolved on first navigation rather than at injection, so the root route only has to exist
     * by then.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }

    fun toInstructions() {
        navController.safeNavigate(R.id.action_recoveryResultFragment_to_selfieInstructionFragment)

    }
    fun toHome() {
        navController.safeNavigate(R.id.action_recoveryResultFragment_to_homeActivity2)

    }
}
