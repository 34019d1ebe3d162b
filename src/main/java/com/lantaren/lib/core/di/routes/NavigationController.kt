/*
 * Exposes one NavController, through which the activity's screens navigate.
 */
package com.lantaren.lib.core.di.routes

import androidx.navigation.NavController

/**
 * Gives the NavController of the activity's navigation host.
 */
interface NavigationController {
    val route: NavController
}
