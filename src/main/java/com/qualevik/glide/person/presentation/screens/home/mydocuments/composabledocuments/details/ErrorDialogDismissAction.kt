/*
 * A dismiss handler for the error dialog that also leaves the details screen.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import androidx.compose.runtime.MutableState
import com.qualevik.glide.person.presentation.screens.home.mydocuments.MyDocumentsRoutes

internal class ErrorDialogDismissAction(
    private val errorDialogState: MutableState<Boolean>,
    private val myDocumentsRoutes: MyDocumentsRoutes
): () -> Unit {

    override operator fun invoke() {
        // The flag is cleared before navigating back, so the dialog state is not left true.
        errorDialogState.value = false
        myDocumentsRoutes.composeNavController.popBackStack()
    }
}
