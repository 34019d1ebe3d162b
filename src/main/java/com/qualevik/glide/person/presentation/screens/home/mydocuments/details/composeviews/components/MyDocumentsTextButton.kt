/*
 * Wraps the shared TextButton as a full-width button with 15dp padding for document detail
 * screens.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.compose.TextButton

/**
 * When no text is passed, the label is looked up from the action_delete string resource during
 * composition.
 */
@Composable
fun MyDocumentsTextButton(
    text: String = stringResource(id = R.string.action_delete),
    modifier: Modifier = Modifier,
    onClickAction: () -> Unit
) {
    // The caller's modifier is chained after the width and padding with then, so it adds to them
    // instead of replacing them.
    TextButton(
        text = text, modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
            .then(modifier), onClickAction = onClickAction
    )
}
