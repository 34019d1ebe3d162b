/*
 * Holds one reusable composable that draws the header of the all-documents view: a centered title
 * above a line of instructions. Both sit in a column inset 16 dp from the left and right edges.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors

internal object `ComposableSingletons$AllDocumentsHeaderKt` {

    var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        -985533119,
        false,
        @Composable {
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
                // The title is centered only because the align modifier is given in the Column's
                // scope. The instruction text below keeps the column's start alignment.
                MyDocumentsMarkDownTitleText(
                    "All Documents",
                    Modifier.align(Alignment.CenterHorizontally)
                )
                // The 16 dp bottom padding spaces the instructions from whatever follows the
                // header. The color comes from the theme's veriflyColors.
                Text(
                    "Choose which folder you would like to view from the list below:",
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = MaterialTheme.veriflyColors.bodyTextColor
                )
            }
        }
    ) as @Composable () -> Unit
}
