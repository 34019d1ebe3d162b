/*
 * Navigation for the info screen. The NavController is taken from the injected root
 * NavigationController, and goBack just calls the Routes default.
 */
package com.qualevik.glide.person.presentation.screens.home.info

import androidx.navigation.NavController
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class OptionalInfoRoutes @Inject constructor(private val rootNavigation: NavigationController) :
    Routes {
    /**
     * Read from the root route once, on first use, and then cached. The route must therefore exist
     * before first access, and later changes to it are not seen.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }

    override fun goBack() {
        super.goBack()
    }
}
