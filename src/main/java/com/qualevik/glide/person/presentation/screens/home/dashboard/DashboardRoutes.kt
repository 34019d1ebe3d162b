/*
 * Performs navigation away from the dashboard. DashboardRoutes gets its NavController from the
 * injected NavigationController the first time one is needed. Each method builds an action through
 * DashboardFragmentDirections and passes it to navigateWithSlideAnimation.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import androidx.navigation.NavController
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class DashboardRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
    /**
     * Because of lazy, rootNavigation.route is read once, on the first navigation call rather than
     * at injection, and that same controller is reused afterwards.
     */
    override val navController: NavController by lazy { rootNavigation.route }

    fun toFlashPass(pass: Pass) {
        // isRedirectToCredential stays at its default of false.
        val action = DashboardFragmentDirections.actionDashboardFragmentToPrincipalPassFragment(pass)
        navController.navigateWithSlideAnimation(action)
    }

    fun toActivePass(
        pass: Pass,
        parentCredential: Credential
    ){
        // The named arguments leave out submissionHref and passId, so those take their defaults of
        // null and "null".
        val action = DashboardFragmentDirections.actionDashboardFragmentToPassFragment(
            pass = pass,
            parentCredential = parentCredential)
        navController.navigateWithSlideAnimation(action)
    }
}
