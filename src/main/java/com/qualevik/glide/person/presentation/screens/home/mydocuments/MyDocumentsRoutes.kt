/*
 * Routes navigation for the documents screens across two controllers. Moves to other screens (the
 * pass screen, the image preview and help) go through the root controller. Moves inside the
 * Compose graph (all documents and document details) go through a Compose controller, which the
 * hosting screen must assign before any of those calls.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.qualevik.glide.person.ZendeskHelper
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.MyDocumentsFragmentDirections
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.navigation.MyDocumentsNavigation
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class MyDocumentsRoutes @Inject constructor(private val rootNavigation: NavigationController) : Routes {
    /**
     * Resolved on first access, so the root controller is read when navigation first happens
     * rather than at injection.
     */
    override val navController: NavController by lazy { rootNavigation.route }

    lateinit var composeNavController: NavHostController

    fun toDocumentDetails(llcView: DocumentItem) {
        // No-op
    }

    fun toAllDocuments() {
        composeNavController.navigate(MyDocumentsNavigation.ALL_DOCUMENTS.route)
    }

    fun toDocumentDetails(id: String) {
        // The id is appended as a path segment, so id "42" targets the details route followed by
        // "/42".
        composeNavController.navigate(MyDocumentsNavigation.DOCUMENT_DETAILS.route + "/" + id)
    }

    fun popBackStackCompose() {
        // popBackStack returns false when the Compose stack has nothing to pop, so the call then
        // falls back to goBack.
        if (!composeNavController.popBackStack()){
            goBack()
        }
    }

    fun toFlashPass(pass: Pass, isRedirectToCredential: Boolean = false){
        val directions =
            MyDocumentsFragmentDirections
                .actionMyDocumentsListFragmentToPrincipalPassFragment(pass, isRedirectToCredential)
        navController.navigateWithSlideAnimation(directions)
    }

    fun toFullScreenPreview(image: String) {
        val action = MyDocumentsFragmentDirections.actionMyDocumentListFragmentToDocumentPreviewFragment(image, "")
        navController.navigateWithSlideAnimation(action)
    }

    /**
     * Passes the current destination's id to the help screen and does nothing when no destination
     * is current.
     */
    fun goToZendeskHelp(context: Context) {
        (navController.currentDestination?.id)?.let { ZendeskHelper.showZendeskHelp(context, it) }
    }
}
