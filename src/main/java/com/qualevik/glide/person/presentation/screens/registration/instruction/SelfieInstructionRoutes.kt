/*
 * Turns the selfie instruction screen's exits into calls on the NavController taken from the
 * injected NavigationController. Three routes navigate by directions or action id through
 * safeNavigate. toFaceCapture instead starts CheckFaceActivity for a result, with the given
 * fragment as the caller, so its outcome does not pass through the navigation graph.
 */
package com.qualevik.glide.person.presentation.screens.registration.instruction

import androidx.navigation.NavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.facechecker.AllowedCameras
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceArgs
import com.qualevik.glide.person.utils.extensions.getDefNavOptionBuilder
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

/**
 * Navigation routes of the selfie instruction screen
 */
class SelfieInstructionRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {

    /**
     * Resolved lazily, so rootNavigation.route is read when a route is first taken rather than at
     * injection time. Later changes to route are not picked up after that first read.
     */
    override val navController: NavController by lazy { rootNavigation.route }

    fun toVerify() {
        // Passes no email, so the verify destination gets a null "email" argument. popUpTo
        // nav_graph_xml with inclusive false removes everything above that entry from the back
        // stack, so Back from verify does not return here.
        navController.safeNavigate(
            SelfieInstructionFragmentDirections.actionSelfieInstructionFragmentToVerifyFragment(),
            getDefNavOptionBuilder()
                .setPopUpTo(R.id.nav_graph_xml, false, false)
                .build()
        )
    }

    fun toRegister() {
        // Uses the raw action id with no extra NavOptions, so any popping comes only from how the
        // action is defined in the graph.
        navController.safeNavigate(R.id.action_selfieInstructionFragment_to_registrationFragment)
    }

    fun toComplete() {
        navController.safeNavigate(R.id.action_selfieInstructionFragment_to_onboardingCompletedFragment2)
    }

    fun toFaceCapture(parent: SelfieInstructionFragment) {
        // 1195 is the request code the fragment has to match when it handles the result.
        // AllowedCameras.FRONT_ONLY limits capture to the front camera.
        CheckFaceActivity.startActivityForResult(
            parent,
            1195,
            CheckFaceArgs(
                false,
                AllowedCameras.FRONT_ONLY,
                null,
                true,
                false
            )
        )
    }
}
