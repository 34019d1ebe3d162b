/*
 * Supplies this screen's NavController from the root navigation controller, resolved lazily on
 * first access, while goBack uses the Routes default.
 */
package com.qualevik.glide.person.presentation.screens.home.account.datadownload

import androidx.navigation.NavController

import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes

import javax.inject.Inject

class DataDownloadRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {

    override val navController: NavController by lazy { rootNavigation.route }

    override fun goBack() {
        super<Routes>.goBack()
    }
}
