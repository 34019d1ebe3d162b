/*
 * Supplies stored composable lambdas for a screen scaffold: an empty top bar, an empty bottom bar,
 * and body content that ignores the padding it receives.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomAppBar
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable

// Top app bar without any content
@kotlin.jvm.JvmField
internal val emptyTopBarContent: @Composable RowScope.() -> Unit = {
}

/**
 * The bar shows no items because it receives the empty row lambda above.
 */
@kotlin.jvm.JvmField
internal val topBar: @Composable () -> Unit = {
    TopAppBar(content = emptyTopBarContent)
}

// Bottom app bar without any content
@kotlin.jvm.JvmField
internal val emptyBottomBarContent: @Composable RowScope.() -> Unit = {
}

@kotlin.jvm.JvmField
internal val bottomBar: @Composable () -> Unit = {
    BottomAppBar(content = emptyBottomBarContent)
}

/**
 * The padding argument is ignored, while false and a no-op callback are passed to
 * CreateNewDashboardOrAddNewScreen.
 */
@kotlin.jvm.JvmField
internal val createDashboardContent: @Composable (PaddingValues) -> Unit = {
    CreateNewDashboardOrAddNewScreen(false) {}
}
