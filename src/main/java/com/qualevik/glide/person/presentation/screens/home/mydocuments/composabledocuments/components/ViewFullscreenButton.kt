/*
 * Wraps the app's TextButton with the view-fullscreen string as its label. The caller's modifier
 * and click handler pass through unchanged, and the button keeps no state.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.compose.TextButton

/**
 * Text button under a carousel that opens the current image full screen.
 */
@Composable
fun ViewFullscreenButton(
    modifier: Modifier = Modifier,
    onFullscreenClicked: () -> Unit
) {
    TextButton(
        text = stringResource(R.string.screen_document_details_view_fullscreen),
        modifier = modifier,
        onClickAction = onFullscreenClicked
    )
}
