/*
 * Renders one Material Text whose color and typography default to the app theme's body text color
 * and body1 style, inside a GlideTheme that follows the system dark-mode setting. Callers can
 * override color, style, weight, alignment or modifier, and the text is shown unchanged.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors

@Composable
fun GlideText(
    text: String,
    color: Color = MaterialTheme.veriflyColors.bodyTextColor,
    style: TextStyle = MaterialTheme.typography.body1,
    fontWeight: FontWeight? = FontWeight.Normal,
    textAlign: TextAlign = TextAlign.Center,
    modifier: Modifier = Modifier
) {
    // The default arguments are evaluated before this wrapper, so they come from the caller's
    // theme. Explicit color and fontWeight override the matching values inside style.
    GlideTheme(
        darkTheme = isSystemInDarkTheme(),
        content = {
            Text(
                text = text,
                modifier = modifier,
                color = color,
                fontWeight = fontWeight,
                textAlign = textAlign,
                style = style,
            )
        }
    )

}
