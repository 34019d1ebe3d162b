/*
 * Performs the account screen's outgoing navigation: the NavController is taken from the injected
 * root NavigationController, and each method wraps an AccountFragmentDirections action in a
 * slide-animated navigate.
 */
package com.qualevik.glide.person.presentation.screens.home.account

import androidx.navigation.NavController
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class AccountRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {

    /**
     * Because it is lazy, the controller is fetched on first navigation rather than at injection.
     */
    override val navController: NavController by lazy { rootNavigation.route }

    fun toEditUsername(firstName: String, lastName: String) {
        navController.navigateWithSlideAnimation(AccountFragmentDirections.actionAccountFragmentToChangeUsernameFragment(firstName,lastName))
    }

    fun toDownloadData(email: String) {
        navController.navigateWithSlideAnimation(AccountFragmentDirections.actionAccountFragmentToDataDownloadFragment(email))
    }

}
