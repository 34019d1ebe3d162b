/*
 * Shows the internal error dialog by giving VeriflyDialog a localized title, a subtitle and an OK
 * button. The caller owns both the visibility flag and the OK click handler.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.DialogButton
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.VeriflyDialog

@Composable
fun InternalErrorDialog(
    dialogState: MutableState<Boolean>,
    onButtonClicked: () -> Unit
) {
    // The dialogState is passed through unchanged, so the flag the caller sets is the same one
    // VeriflyDialog reads.
    VeriflyDialog(
        dialogState = dialogState,
        title = stringResource(R.string.internal_error_dialog_title),
        subtitle = stringResource(R.string.internal_error_dialog_subtitle),
        positiveButton = DialogButton(
            text = stringResource(R.string.action_ok),
            onClick = onButtonClicked
        )
    )
}
