/*
 * Hosts the documents tab as a single compose navigation graph inside a route fragment.
 * ScreenView() creates the navigation controller and hands it to the fragment's navigation object,
 * so route calls move between destinations in this graph. The graph starts at the list. View
 * models for the list and all-documents destinations use the fragment as owner, while the details
 * view model uses its back-stack entry.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.qualevik.glide.person.presentation.base.AppBaseComposeRouteFragment
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments.AllDocumentsComposable
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments.AllDocumentsViewModel
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.choosedocymenttype.ConfirmAddingDocumentComposable
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.DocumentDetailsComposable
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.list.DocumentListComposable
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.navigation.CREDENTIAL_ID
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.navigation.MyDocumentsNavigation
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel

/**
 * The documents tab: a compose navigation host over the recent documents list, all documents,
 * the document type choice and a document's details (route DOCUMENT_DETAILS/{credentialId}).
 */
class MyDocumentsFragment : AppBaseComposeRouteFragment<MyDocumentsRoutes>() {

    @Composable
    override fun ScreenView() {
        // Remembered across recompositions, so redraws keep the same controller and back stack.
        val navController = rememberNavController()
        // Reassigned on each recomposition with the same remembered controller, so navigation
        // always points at this host's back stack.
        navigation.composeNavController = navController

        NavHost(
            navController = navController,
            startDestination = MyDocumentsNavigation.MY_DOCUMENTS_LIST.route
        ) {
            composable(MyDocumentsNavigation.MY_DOCUMENTS_LIST.route) {
                // Passing the fragment as owner, unlike the details route's entry, ties this view
                // model to the fragment rather than to the destination.
                DocumentListComposable(
                    getViewModel(this@MyDocumentsFragment, MyDocumentsViewModel::class),
                    navigation
                )
            }
            composable(MyDocumentsNavigation.ALL_DOCUMENTS.route) {
                AllDocumentsComposable(
                    getViewModel(this@MyDocumentsFragment, AllDocumentsViewModel::class),
                    navigation
                )
            }
            composable(MyDocumentsNavigation.CHOOSE_DOCUMENT_TYPE.route) {
                // This destination gets the raw navController instead of navigation, so whatever
                // navigation it does goes through the compose controller directly.
                ConfirmAddingDocumentComposable(navController)
            }
            // The pattern is the DOCUMENT_DETAILS route, a slash, then the CREDENTIAL_ID
            // placeholder in braces. Navigating to that route plus "/42" makes the argument "42".
            composable(MyDocumentsNavigation.DOCUMENT_DETAILS.route + "/{" + CREDENTIAL_ID + "}") { entry ->
                // Each details entry owns its view model, so opening another document starts
                // from a fresh state.
                DocumentDetailsComposable(
                    getViewModel(entry, MyDocumentDetailsViewModel::class),
                    entry.arguments?.getString(CREDENTIAL_ID),
                    navigation
                )
            }
        }
    }
}
