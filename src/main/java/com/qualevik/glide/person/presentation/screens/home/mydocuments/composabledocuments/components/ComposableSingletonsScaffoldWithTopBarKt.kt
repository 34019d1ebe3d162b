/*
 * Supplies a bottom bar that renders a BottomNavigation with no items. The bar keeps its default
 * look but offers no destinations.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$ScaffoldWithTopBarKt` {

    // Bottom navigation without any items
    var `lambda-1`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -985533028,
        false,
        @Composable { _: RowScope -> }
    ) as @Composable RowScope.() -> Unit

    var `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        -985533047,
        false,
        @Composable {
            // Passes the empty lambda-1 as the row content, so nothing is placed inside the bar.
            BottomNavigation(content = `ComposableSingletons$ScaffoldWithTopBarKt`.`lambda-1`)
        }
    ) as @Composable () -> Unit
}
