/*
 * Gives the browse screen its NavController by reading the injected NavigationController's route
 * lazily, on first access, and reusing that value afterwards.
 */
package com.qualevik.glide.person.presentation.screens.home.browse

import androidx.navigation.NavController
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class BrowsePassesRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {

    override val navController: NavController by lazy {
        rootNavigation.route
    }

}
