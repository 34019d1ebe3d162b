/*
 * Shows a title as markdown through MarkdownText, using h4 typography and the body text color,
 * inside a GlideTheme that follows the system dark-mode setting.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors
import com.qualevik.glide.person.utils.MarkdownText

@Composable
fun MyDocumentsMarkDownTitleText(text: String, modifier: Modifier = Modifier) {


    GlideTheme(
        darkTheme = isSystemInDarkTheme(),
        content = {
            MarkdownText(
                text = text,
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 24.dp)

                    .then(modifier),
                color = MaterialTheme.veriflyColors.bodyTextColor,
                style = MaterialTheme.typography.h4,
            )
        }
    )
}
