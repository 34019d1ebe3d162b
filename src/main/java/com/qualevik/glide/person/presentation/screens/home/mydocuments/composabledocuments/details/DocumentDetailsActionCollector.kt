/*
 * Turns one-shot actions emitted by MyDocumentDetailsViewModel into UI effects on the document
 * details screen. Each emitted action picks one branch. A deletion shows a snackbar and pops the
 * back stack. The two errors change the shared delete and error dialog flags. A full-screen
 * request navigates to the preview. The dialog flags are the same MutableState objects that the
 * screen's dialogs and dismiss actions read.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import com.qualevik.glide.person.R
import com.qualevik.glide.person.getString
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.showSnackBar
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * launchedEffectScope is used only to resolve the snackbar text, and the snackbar itself is given
 * coroutineScope.
 */
internal class DocumentDetailsActionCollector(
    private val launchedEffectScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val coroutineScope: CoroutineScope,
    private val myDocumentsRoutes: MyDocumentsRoutes,
    private val deleteDialogState: MutableState<Boolean>,
    private val errorDialogState: MutableState<Boolean>
) : FlowCollector<MyDocumentDetailsViewModel.Actions> {

    override suspend fun emit(action: MyDocumentDetailsViewModel.Actions) {
        when (action) {
            MyDocumentDetailsViewModel.Actions.DocumentDeleted -> {
                showSnackBar(
                    message = launchedEffectScope.getString(R.string.screen_document_details_snackbar_delete_success),
                    scaffoldState,
                    coroutineScope
                )
                myDocumentsRoutes.composeNavController.popBackStack()
            }
            MyDocumentDetailsViewModel.MyDocumentError.ErrorDeletingDocument -> {
                // The delete confirmation is closed first, so the two dialogs are not both flagged
                // open at once.
                deleteDialogState.value = false
                errorDialogState.value = true
            }
            MyDocumentDetailsViewModel.MyDocumentError.ErrorGettingDocument -> {
                errorDialogState.value = true
            }
            is MyDocumentDetailsViewModel.Actions.NavigateToFullScreenView ->
                myDocumentsRoutes.toFullScreenPreview(action.image)
        }
    }
}
