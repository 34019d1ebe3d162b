/*
 * Builds a screen scaffold whose top bar has a back arrow, a delete action and a help menu, by
 * passing a fixed item list to ScaffoldWithTopBar. Callers give only the title, three click
 * callbacks and the body. The scaffold state can be passed in so the caller keeps hold of it;
 * otherwise a fresh one is remembered for this composition.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.topbar.NavigationIcon
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.topbar.TopBarItem

/**
 * Each callback is wired to exactly one top bar entry, so the clicks only reach the caller through
 * these lambdas.
 */
@Composable
fun ScaffoldWithDeleteTopBar(
    topBarTitle: String,
    onBackClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    content: @Composable (PaddingValues) -> Unit
) {
    // Delete is listed first as a direct MenuItem, and Help is nested as the only child of a Menu
    // with its own icon; titles are literal strings, not resources.
    ScaffoldWithTopBar(
        topBarTitle = topBarTitle,
        items = listOf(
            TopBarItem.MenuItem(
                icon = R.drawable.ic_delete,
                title = "Delete icon",
                action = onDeleteClicked
            ),
            TopBarItem.Menu(
                icon = R.drawable.ic_top_bar_help,
                children = listOf(
                    TopBarItem.MenuItem(
                        icon = R.drawable.ic_help,
                        title = "Help",
                        action = onHelpClicked
                    )
                )
            ),
        ),
        navigationIcon = NavigationIcon(
            icon = R.drawable.ic_arrow_back,
            action = onBackClicked
        ),
        scaffoldState = scaffoldState,
        content = { content(it) }
    )
}
