/*
 * Implements Routes for the notification list by handing out the NavController held by the
 * injected root NavigationController.
 */
package com.qualevik.glide.person.presentation.screens.home.notifications

import androidx.navigation.NavController
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class NotificationListRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {

    /**
     * Lazy, so the root route is read on first access rather than at construction, then cached for
     * this object's lifetime.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }
}
