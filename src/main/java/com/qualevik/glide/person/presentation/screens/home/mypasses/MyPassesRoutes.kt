/*
 * Turns the dashboard's pass-related actions into calls on the app's root navigation controller.
 * Each method builds a generated action from DashboardFragmentDirections with its arguments and
 * passes it to navigateWithSlideAnimation. Every route therefore starts from the dashboard
 * destination and uses the same slide transition.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses

import androidx.navigation.NavController

import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardFragmentDirections
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes

import javax.inject.Inject

class MyPassesRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
    /**
     * Resolved lazily, so rootNavigation.route is read on the first navigation call rather than
     * when the class is injected.
     */
    override val navController: NavController by lazy { rootNavigation.route }

    override fun goBack() {
        super.goBack()
    }

    /**
     * isRedirectToCredential defaults to false, so callers that omit it pass false as the action's
     * second argument.
     */
    fun toFlashPass(pass: Pass, isRedirectToCredential: Boolean = false) {
        DashboardFragmentDirections.actionDashboardFragmentToPrincipalPassFragment(
            pass,
            isRedirectToCredential
        )
            .let(navController::navigateWithSlideAnimation)
    }

    fun toSearchPasses(shouldShowBottomBar: Boolean, category: PassesCategory) {
        DashboardFragmentDirections.actionDashboardFragmentToBrowsePassesFragment(
            shouldShowBottomBar,
            category
        )
            .let(navController::navigateWithSlideAnimation)
    }

    fun toScanQR(shouldShowBottomBar: Boolean) {
        DashboardFragmentDirections.actionDashboardFragmentToQrCodeScanFragment(shouldShowBottomBar)
            .let(navController::navigateWithSlideAnimation)
    }
}
