/*
 * Draws a padded "My Documents" title row inside the app theme, and a preview renders it on its
 * own.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.buildTypography

@Composable
fun AllDocumentsHeader() {
    // The header applies GlideTheme itself, using buildTypography() and the system dark-mode flag.
    // Because of this, the preview below can call it without adding any theme.
    GlideTheme(buildTypography(), isSystemInDarkTheme()) {

        Row(modifier = Modifier.padding(vertical = 16.dp, horizontal = 20.dp)) {
            Text(
                text = "My Documents",
                modifier = Modifier.align(Alignment.CenterVertically),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

@Composable
@Preview
fun PreviewAllDocumentsHeader() {
    AllDocumentsHeader()
}
