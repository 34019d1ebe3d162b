/*
 * Supplies the NavController for QR scanning routes. It is taken lazily from the root
 * NavigationController's route on first access.
 */
package com.qualevik.glide.person.presentation.screens.qr

import androidx.navigation.NavController
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

/**
 * Navigation routes approach for QR Code scan.
 */
class ScanQrCodeRoutes @Inject constructor(
    private val rootNavigation: NavigationController,
) : Routes {

    override val navController: NavController by lazy { rootNavigation.route }
}
