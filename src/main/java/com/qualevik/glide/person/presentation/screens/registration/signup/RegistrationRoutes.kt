/*
 * Navigation for the registration screen over the root NavController. It moves on to selfie
 * instructions after sign-up, or to account recovery with the user's email.
 */
package com.qualevik.glide.person.presentation.screens.registration.signup

import androidx.navigation.NavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.qualevik.glide.person.utils.extensions.getSlidingNavOptionBuilder
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

/**
 * Navigation controller for [RegistrationFragment].
 */
class RegistrationRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
    /**
     * Resolved lazily, so the root route is read on first navigation rather than at injection.
     */
    override val navController: NavController by lazy { rootNavigation.route }

    fun toInstructions() {
        navController.safeNavigate(
            R.id.action_registrationFragment_to_selfieInstructionFragment,
            null,
            getSlidingNavOptionBuilder()
                .setPopUpTo(R.id.nav_graph_xml, false).build()
        )
    }

    fun toRecovery(email: String) {
        val action =
            RegistrationFragmentDirections.actionRegistrationFragmentToRecoverAccountFragment(
                email
            )
        navController.safeNavigate(action)
    }
}
