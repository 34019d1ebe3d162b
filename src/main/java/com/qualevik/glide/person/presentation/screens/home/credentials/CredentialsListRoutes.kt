/*
 * Turns user choices on the credentials list into navigation. Each method builds directions
 * through CredentialsListFragmentDirections and sends them to the NavController taken from the
 * injected NavigationController.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.presentation.screens.home.info.toOptionalInfoData
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import javax.inject.Inject

class CredentialsListRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {

    /**
     * Resolved on the first navigation and then cached, so the route must be ready by then, and a
     * later change to rootNavigation.route is not picked up.
     */
    override val navController: NavController by lazy { rootNavigation.route }

    fun openCredentailPage(credentialArgs: CredentialsArgs) {
        // extId is always null on this path, so the page receives only credentialArgs.
        val directions: NavDirections = CredentialsListFragmentDirections
            .actionCredentialsListFragmentToCredentialPageFragment(
                credentialArgs = credentialArgs, extId = null
            )
        navController.navigate(directions)
    }

    fun openInfoScreen(credentialType: CredentialType) {
        val directions: NavDirections = CredentialsListFragmentDirections.actionGlobalOptionalInfoFragment(credentialType.toOptionalInfoData())
        // Uses the slide-animation helper, while openCredentailPage calls plain navigate.
        navController.navigateWithSlideAnimation(directions)
    }
}
