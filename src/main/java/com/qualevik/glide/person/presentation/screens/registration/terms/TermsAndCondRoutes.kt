/*
 * Routes for the terms screen, moving to registration or a web page with a slide animation through
 * the root navigation controller.
 */
package com.qualevik.glide.person.presentation.screens.registration.terms

import androidx.navigation.NavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class TermsAndCondRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
    /**
     * Resolved on first use and then cached, so a later change to rootNavigation.route is not
     * seen.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }

    override fun goBack() {
        super.goBack()
    }

    fun toRegistration() {
        // Navigates by raw action id, while toWebPage goes through the generated directions so the
        // url travels as an argument.
        navController.navigateWithSlideAnimation(R.id.action_termsAndCondFragment_to_registrationFragment)
    }

    fun toWebPage(url: String) {
        val action = TermsAndCondFragmentDirections.actionTermsAndCondFragmentToWebPageFragment(url)
        navController.navigateWithSlideAnimation(action)
    }
}
