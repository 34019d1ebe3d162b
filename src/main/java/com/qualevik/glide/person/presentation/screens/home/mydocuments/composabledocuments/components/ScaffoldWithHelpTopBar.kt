/*
 * Builds a scaffold whose top bar holds only a back arrow and a help menu, through
 * ScaffoldWithTopBar. It takes no scaffold state, so the callee's default remembered state is
 * always used and callers cannot reach its snackbar or drawer.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.topbar.NavigationIcon
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components.topbar.TopBarItem

@Composable
fun ScaffoldWithHelpTopBar(
    topBarTitle: String,
    onBackClicked: () -> Unit,
    onHelpClicked: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // The items list has a single Menu whose only child is the Help entry wired to onHelpClicked.
    ScaffoldWithTopBar(
        topBarTitle = topBarTitle,
        navigationIcon = NavigationIcon(
            icon = R.drawable.ic_arrow_back,
            action = onBackClicked
        ),
        items = listOf(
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
        content = { content(it) }
    )
}
