/*
 * Draws a 1dp horizontal line in the theme's divider color, with 16dp of space above and below,
 * across the full available width.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors

@Composable
fun MyDocumentDivider(modifier: Modifier = Modifier) {
    // The fixed padding, width and height come first, and the caller's modifier is appended with
    // then. Callers can add to this layout, but it cannot remove the built-in spacing.
    Box(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
            .then(modifier)
    ) {
        Divider(
            color = MaterialTheme.veriflyColors.dividerColor
        )
    }
}
