/*
 * Renders the recent-documents screen of the my-documents flow from a view model and sends user
 * clicks back to it. DocumentListComposable collects the view model's state for drawing and, in a
 * launched coroutine, its one-off actions, turning each into a route call or setting a local
 * error-dialog flag. Inside the scaffold it shows a spinner while loading and MainView once a
 * recent list arrives. MainView only raises callbacks, which call the view model, which then emits
 * the navigation actions handled above, so navigation runs click, then view model, then action
 * flow, then routes.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.list

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialType
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.presentation.customview.AddFlatButton
import com.qualevik.glide.person.presentation.screens.compose.GradientBackground
import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.buildTypography
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel.DocumentListStates
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsViewModel.GetRecentDocumentsActions
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.AllDocumentsList
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.GlideText
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.MyDocumentDivider
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.MyDocumentsMarkDownTitleText
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.ScaffoldWithHelpTopBar
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.Spinner
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.dialog.InternalErrorDialog
import com.qualevik.glide.person.utils.extensions.findActivity

@Composable
fun DocumentListComposable(
    myDocumentListViewModel: MyDocumentsViewModel,
    myDocumentsRoutes: MyDocumentsRoutes
) {
    // collectAsState recomposes this function on each new state value, so the when block below
    // always draws the latest emission.
    val state by myDocumentListViewModel.state.collectAsState()

    // Remembered so the flag survives recompositions; it is set by the error action and cleared by
    // the dialog's button handler.
    val errorDialogState = remember { mutableStateOf(false) }

    // Keyed on the view model, so collection starts once per instance and restarts only if a
    // different view model is passed. It is cancelled when this composable leaves composition, so
    // actions emitted after that are not handled here.
    LaunchedEffect(key1 = myDocumentListViewModel) {
        myDocumentListViewModel.actions.collect { actions ->
            when (actions) {
                is GetRecentDocumentsActions.ErrorInGettingDocuments -> {
                    // Shows the dialog on the next recomposition instead of navigating, so the
                    // user stays on this screen until they press the dialog button.
                    errorDialogState.value = true
                }

                is GetRecentDocumentsActions.NavigateToDocumentDetails -> {
                    // The id is the string MainView passed up through onDocumentClicked and the
                    // view model.
                    myDocumentsRoutes.toDocumentDetails(actions.id)
                }

                is GetRecentDocumentsActions.NavigateToAddDocument -> {
                    myDocumentsRoutes.toFlashPass(
                        actions.pass
                    )
                }

                // Matched by equality with no is check, so this action is a single object with no
                // payload.
                GetRecentDocumentsActions.NavigateToAllDocuments -> {
                    myDocumentsRoutes.toAllDocuments()
                }
            }
        }
    }

    // Read from the composition's context; the help lambda below captures this activity.
    val activity = LocalContext.current.findActivity()

    ScaffoldWithHelpTopBar(
        topBarTitle = stringResource(id = R.string.my_documents_top_bar_title),
        onBackClicked = { myDocumentsRoutes.popBackStackCompose() },
        onHelpClicked = { myDocumentsRoutes.goToZendeskHelp(activity) }
    ) { paddingValues ->
        if (errorDialogState.value) {
            // Drawn before the content branch. Its button clears the flag first, so the dialog is
            // gone before the back stack is popped.
            InternalErrorDialog(
                dialogState = errorDialogState,
                onButtonClicked = {
                    errorDialogState.value = false
                    myDocumentsRoutes.popBackStackCompose()
                }
            )
        }
        // Copying the delegated state into a local val lets the is check smart-cast it and read
        // documentItemList. Any state other than the two matched ones falls to else and draws
        // nothing inside the scaffold.
        when (val uiState = state) {
            DocumentListStates.Loading -> Spinner()
            is DocumentListStates.GetRecentDocumentsList -> MainView(
                list = uiState.documentItemList,
                onViewAllDocumentsClicked = { myDocumentListViewModel.navigateToAllDocuments() },
                onAddDocumentClicked = { myDocumentListViewModel.navigateToAddDocument() },
                onDocumentClicked = {
                    myDocumentListViewModel.navigateToDocumentDetails(it)
                },
                paddingValues = paddingValues
            )

            else -> Unit
        }
    }
}

/**
 * Stateless layout: a centred title, then either a no-recent message with a divider or the
 * document list with a view-all button. It reports clicks only through the callbacks it is given.
 */
@Composable
fun MainView(
    list: List<DocumentItem>?,
    onViewAllDocumentsClicked: () -> Unit,
    onAddDocumentClicked: () -> Unit,
    onDocumentClicked: (String) -> Unit,
    paddingValues: PaddingValues
) {
    // Passing the system dark-mode setting to GlideTheme makes the theme follow the device
    // setting.
    val isDarkTheme = isSystemInDarkTheme()

    GlideTheme(typography = buildTypography(), darkTheme = isDarkTheme) {
        GradientBackground(modifier = Modifier.fillMaxSize())
        // Insets the content 16dp on each side; of the scaffold's padding, only the bottom value
        // is applied.
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyDocumentsMarkDownTitleText(
                text = stringResource(R.string.screen_document_list_title),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // A null list and an empty list both take this branch, so the view-all button appears
            // only when there is at least one document.
            if (list.isNullOrEmpty()) {
                GlideText(
                    text = stringResource(R.string.screen_document_list_no_recent),
                    style = MaterialTheme.typography.body2
                )
                MyDocumentDivider()
            } else {
                // isNullOrEmpty returned false, so list is smart-cast to non-null here. Each item
                // click forwards its id unchanged.
                AllDocumentsList(
                    documentsList = list,
                    onClick = { id -> onDocumentClicked(id) }
                )
                AddFlatButton(
                    text = stringResource(R.string.screen_document_list_all_documents_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 16.dp),
                    onClick = { onViewAllDocumentsClicked() }
                )

            }
        }
    }
}

/**
 * Design-time preview of MainView with one passport credential item, no-op callbacks, and zero
 * padding because no scaffold surrounds it.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
fun Preview() {
    MainView(
        list = mutableListOf(
            DocumentCredentialItem(
                "",
                "Title",
                "Subtitle",
                "PASSPORT",
                "",
                mutableListOf(),
                "",
                DocumentCredentialType.PASSPORT,
                ""
            )
        ),
        onViewAllDocumentsClicked = {},
        onAddDocumentClicked = {},
        onDocumentClicked = {},
        paddingValues = PaddingValues(0.dp)
    )
}
