/*
 * Maps this screen's navigation requests to action ids on the root NavController that
 * NavigationController supplies. Each public method issues one safeNavigate call. toScanQr uses an
 * action id from the recovery fragment rather than the verify fragment.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify

import androidx.navigation.NavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class VerifyAccountRoutes @Inject constructor(private val rootNavigation: NavigationController) :
    Routes {
    /**
     * Resolved on first use rather than at injection, and then reused for the lifetime of this
     * object.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }

    fun toScanQr() {
        navController.safeNavigate(R.id.action_recoveryFragment_to_scanQrCodeFragment)
    }

    fun toOnboardingComplete(){
        navController.safeNavigate(R.id.action_verifyAccountFragment_to_onboardingCompletedFragment)
    }

    fun toRegistration() {
        navController.safeNavigate(R.id.action_verifyAccountFragment_to_registrationFragment)
    }
}
