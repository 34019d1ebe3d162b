/*
 * Supplies this screen's NavController, taken from the injected root NavigationController's route
 * on first access and reused after that.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.add

import androidx.navigation.NavController
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class AddCompanionRoutes @Inject constructor(
    private val rootNavigation: NavigationController,
) : Routes {

    override val navController: NavController by lazy {
        rootNavigation.route
    }

}
