/*
 * Screen navigation built on one NavController; goBack is shared by every implementation.
 */
package com.lantaren.lib.core.di.routes

import androidx.navigation.NavController

/**
 * The navigation of one screen; each screen's routes navigate through this controller.
 */
interface Routes {
    val navController: NavController

    /**
     * Goes up one screen in the navigation graph.
     */
    fun goBack() {
        // navigateUp's boolean, false when there is nothing to go up to, is ignored.
        navController.navigateUp()
    }
}
