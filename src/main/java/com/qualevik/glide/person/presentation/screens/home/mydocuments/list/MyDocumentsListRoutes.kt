/*
 * Navigation for the documents list screen: it opens the document details screen with a slide
 * animation on the root navigation controller.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.list

import androidx.navigation.NavController
import com.qualevik.glide.person.presentation.screens.home.mydocuments.LongLivedCredentialView
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class MyDocumentsListRoutes @Inject constructor(private val rootNavigation: NavigationController) :
        Routes {

    /**
     * The controller is read from rootNavigation on first use and then cached, so every later call
     * uses that same instance.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }

    fun toDocumentDetails(llcView: LongLivedCredentialView) {
        navController.navigateWithSlideAnimation(
            MyDocumentsListFragmentDirections.
            actionMyDocumentsListFragmentToMyDocumentDetailsFragment(llcView),
        )
    }

}
