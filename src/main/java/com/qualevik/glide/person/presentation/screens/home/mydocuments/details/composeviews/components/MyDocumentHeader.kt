/*
 * Shows a document title through MarkdownText, followed by a thin divider line, both emitted into
 * whatever layout the caller provides. Both pieces use the same 32dp side insets, so the divider
 * spans the same width as the title area.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors
import com.qualevik.glide.person.utils.MarkdownText

@Composable
fun MyDocumentHeader(title: String) {
    // The title is centered, fills the width inside 32dp side margins, and has 20dp above and
    // below, which sets the gap to the divider.
    MarkdownText(
        text = title,
        modifier =
            Modifier
                .padding(
                    start = 32.dp,
                    top = 20.dp,
                    end = 32.dp,
                    bottom = 20.dp,
                )
                .fillMaxWidth(),
        color = MaterialTheme.veriflyColors.titleTextColor, textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h4
    )
    // The Box holds a full-width strip exactly 1dp high inside the same 32dp margins, so the
    // divider cannot grow taller or wider than that.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .padding(start = 32.dp, end = 32.dp)
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // The divider color comes from the theme's dividerColor.
        Divider(color = MaterialTheme.veriflyColors.dividerColor)
    }
}
