/*
 * Runs navigation for the add-pass screen through the app-wide NavigationController.
 * openInfoScreen builds the optional-info action and navigates to it with a slide animation.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import javax.inject.Inject

class AddPassRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
    /**
     * The controller is resolved lazily, so the root's route is read on first navigation and then
     * reused for every later call.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }

    fun openInfoScreen(optionalInfoData: OptionalInfoData) {
        val directions: NavDirections = AddPassFragmentDirections.actionGlobalOptionalInfoFragment(
            data = optionalInfoData
        )
        navController.navigateWithSlideAnimation(directions)
    }
}
