/*
 * Wraps the Material Scaffold so both helper scaffolds get the same layout. The top bar is a
 * TopActionBar built from the title, items and navigation icon, and the bottom bar is left empty.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.topbar.NavigationIcon
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.topbar.TopBarItem
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.topbar.TopActionBar

/**
 * The default state is remembered at this call site; passing one in lets a caller share its
 * snackbar host and drawer state.
 */
@Composable
fun ScaffoldWithTopBar(
    topBarTitle: String,
    items: List<TopBarItem>,
    navigationIcon: NavigationIcon,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    content: @Composable (PaddingValues) -> Unit
) {
    // A transparent background lets whatever lies behind show through. The padding Scaffold
    // computes for the top bar is passed on to content, which must apply it or sit under the bar.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { TopActionBar(topBarTitle, items, navigationIcon) },
        bottomBar = {},
        backgroundColor = Color.Transparent,
        content = { content(it) }
    )
}
