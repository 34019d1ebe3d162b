/*
 * Hosts composable content in a FullScreenLayout built for the current view and linked to the
 * caller's composition context. It shows the layout while this call stays in composition and
 * dismisses it once the call leaves.
 */
package com.qualevik.glide.person.presentation.screens.compose.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView
import java.util.UUID

@Composable
fun FullScreen(
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val currentComposition = rememberCompositionContext()
    // The layout's content lambda is set only once, so it reads content through this state to run
    // the newest lambda after recomposition.
    val currentContent by rememberUpdatedState(content)
    // rememberSaveable keeps the same id when the screen is recreated.
    val id = rememberSaveable { UUID.randomUUID() }
    // The layout is created once and shows the latest content within the parent composition.
    val layout = remember { FullScreenLayout(view, id).apply {
        setContent(currentComposition) {
            currentContent()
        }
    } }
    DisposableEffect(layout) {
        layout.show()
        onDispose { layout.dismiss() }
    }
}
