/*
 * Gives the add-passes screen a NavController taken from the root NavigationController, read
 * lazily so that route is only read when navigation is first used.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist

import androidx.navigation.NavController

import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes

import javax.inject.Inject

class AddMultiplePassesRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
    override val navController: NavController by lazy { rootNavigation.route }
}
