/*
 * Navigation routes for the settings screen, built on the app's root NavController. They open a
 * web page with its toolbar hidden, or move to the account screen with a slide animation.
 */
package com.qualevik.glide.person.presentation.screens.home.settings

import androidx.navigation.NavController

import com.qualevik.glide.person.presentation.screens.registration.terms.webpage.WebPageFragmentDirections
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes

import javax.inject.Inject

class SettingsRoutes @Inject constructor(private val rootNavigation: NavigationController) : Routes {
    /**
     * Resolved lazily, so the root controller's route is read on first navigation rather than at
     * injection time.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }

    override fun goBack() {
        // Delegates explicitly to the Routes interface's default back behaviour.
        super<Routes>.goBack()
    }

    /**
     * Passes true so the web page opens without its toolbar.
     */
    fun openWebPage(url: String) {
        WebPageFragmentDirections.actionGlobalWebPageFragment2(
            url,
            true
        ).also {
            navController.safeNavigate(it)
        }
    }

    /**
     * Uses the settings-specific account action together with the slide-animation navigation
     * helper.
     */
    fun toAccount() {
        with(navController) {
            SettingsFragmentDirections.actionSettingsFragmentToAccountFragment().also {
                navigateWithSlideAnimation(it)
            }
        }
    }
}
