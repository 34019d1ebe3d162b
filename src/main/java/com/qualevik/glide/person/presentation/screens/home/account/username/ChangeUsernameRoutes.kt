/*
 * Supplies this screen's NavController, read lazily from the injected NavigationController's route
 * once and then reused.
 */
package com.qualevik.glide.person.presentation.screens.home.account.username

import androidx.navigation.NavController

import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes

import javax.inject.Inject

class ChangeUsernameRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
    override val navController: NavController by lazy { rootNavigation.route }
}
