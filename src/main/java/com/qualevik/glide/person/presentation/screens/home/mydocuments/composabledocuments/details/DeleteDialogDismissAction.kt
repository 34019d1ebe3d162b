/*
 * A callable dismiss handler for the delete confirmation dialog. Invoking it sets the shared flag
 * to false.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import androidx.compose.runtime.MutableState

internal class DeleteDialogDismissAction(
    private val deleteDialogState: MutableState<Boolean>
): () -> Unit {

    override operator fun invoke() {
        deleteDialogState.value = false
    }
}
