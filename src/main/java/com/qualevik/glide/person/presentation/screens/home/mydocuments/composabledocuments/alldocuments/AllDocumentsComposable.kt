/*
 * Renders the all-documents screen from a view model by watching two of its flows. The state flow
 * picks what the content area shows: a spinner while loading, or the document list once documents
 * arrive. The actions flow carries one-off events: an error raises a dialog, and a navigation
 * event opens a document's details. A tap on a document goes to the view model first, which sends
 * the navigation event back through the actions flow, so routing happens in the collector rather
 * than in the tap handler. Closing the error dialog clears its flag and pops the back stack.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.alldocuments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialType
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.presentation.screens.compose.GradientBackground
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.AllDocumentsHeader
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.AllDocumentsList
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.ScaffoldWithHelpTopBar
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.Spinner
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.dialog.InternalErrorDialog
import com.qualevik.glide.person.utils.extensions.findActivity

@Composable
fun AllDocumentsComposable(
    allDocumentsViewModel: AllDocumentsViewModel,
    myDocumentsRoutes: MyDocumentsRoutes
) {
    val uiState = allDocumentsViewModel.state.collectAsState()
    // A remembered flag keeps its value across recompositions. The error action sets it to true,
    // and the scaffold content reads it to decide whether to show the dialog.
    val errorDialogState = remember {
        mutableStateOf(false)
    }

    // Keyed on the view model, so collection restarts only if a different instance is passed in.
    // The coroutine is cancelled when this composable leaves the composition, so actions sent
    // while it is gone are not handled here.
    LaunchedEffect(allDocumentsViewModel) {
        allDocumentsViewModel.actions.collect { action ->
            when (action) {
                is AllDocumentsViewModel.AllDocumentActions.ErrorGettingDocuments -> {
                    errorDialogState.value = true
                }
                is AllDocumentsViewModel.AllDocumentActions.NavigateToDocumentDetails -> {
                    myDocumentsRoutes.toDocumentDetails(action.id)
                }
            }
        }
    }

    // The activity found from the current context is captured once and passed to the help route
    // when the help button is tapped.
    val context = LocalContext.current.findActivity()

    ScaffoldWithHelpTopBar(
        topBarTitle = "",
        onBackClicked = { myDocumentsRoutes.popBackStackCompose() },
        onHelpClicked = { myDocumentsRoutes.goToZendeskHelp(context) } ,
    ) {
        // The dialog is emitted before the state-driven content, so it can appear while the
        // spinner or the list is also shown.
        if (errorDialogState.value) {
            InternalErrorDialog(
                dialogState = errorDialogState,
                onButtonClicked = {
                    errorDialogState.value = false
                    myDocumentsRoutes.popBackStackCompose()
                }
            )
        }
        // Any state other than Loading and Success leaves the content area empty.
        when (uiState.value) {
            AllDocumentsViewModel.AllDocumentsUiState.Loading -> Spinner()
            is AllDocumentsViewModel.AllDocumentsUiState.Success -> {
                // The tapped document id goes back to the view model rather than straight to the
                // routes.
                MainView(
                    (uiState.value as AllDocumentsViewModel.AllDocumentsUiState.Success).documents
                ) {
                    allDocumentsViewModel.navigateToDocumentDetails(it)
                }
            }
            else -> {}
        }
    }
}

@Composable
fun MainView(list: List<DocumentItem>?, onDocumentClicked: (String) -> Unit) {
    GradientBackground(Modifier.fillMaxSize())
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AllDocumentsHeader()
        // A null list is replaced by an empty one, so the list component always receives a
        // non-null list.
        AllDocumentsList(list ?: arrayListOf(), Modifier.padding(bottom = 64.dp)){
            onDocumentClicked(it)
        }
    }
}

@Composable
@Preview
fun PreviewAllDocuments() {
    // The preview shows MainView with one sample passport item and a tap handler that does
    // nothing.
    MainView(
        mutableListOf(
            DocumentCredentialItem(
                "",
                "Title",
                "Subtitle",
                "",
                "",
                arrayListOf(),
                "Oct 1, 2022",
                DocumentCredentialType.PASSPORT,
                ""
            )
        )
    ) {

    }
}
