/*
 * Shows a line of body text, spaced 16dp from the element above, in the theme's body text color.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors

@Composable
fun DocumentsText(text: String) {
    // Wrapping in the theme chosen by system dark mode makes the color and typography lookups
    // below resolve for that mode.
    GlideTheme(darkTheme = isSystemInDarkTheme()) {
        Text(
            text = text,
            modifier = Modifier.padding(top =  16.dp),
            color = MaterialTheme.veriflyColors.bodyTextColor,
            style =  MaterialTheme.typography.body1
        )
    }
}
