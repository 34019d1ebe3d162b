/*
 * Shows a full-screen circular progress indicator inside the FullScreen container, with a preview
 * that renders the same view.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.qualevik.glide.person.presentation.screens.compose.base.FullScreen

@Composable
fun FullLoadingView() {
    FullScreen {
        CircularProgressIndicator()
    }
}

@Preview
@Composable
fun PreviewLoadingView() {
    FullLoadingView()
}
