/*
 * Supplies the scan screen's NavController from the root navigation controller.
 */
package com.qualevik.glide.person.presentation.screens.registration.scan

import androidx.navigation.NavController
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class ScanQrCodeRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {

    /**
     * Read lazily, so the root controller's route is fetched on first access rather than at
     * injection.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }

}
