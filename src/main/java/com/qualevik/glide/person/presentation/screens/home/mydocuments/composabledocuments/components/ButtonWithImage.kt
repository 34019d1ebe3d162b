/*
 * Draws a flat, themed button that shows a full-screen icon followed by bold caption text, and
 * passes taps to the caller's onClick. The whole button is wrapped in GlideTheme keyed to the
 * system dark-mode setting, so the theme colors and typography read inside it follow that setting.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors

@Composable
fun ButtonWithImage(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    GlideTheme(darkTheme = isSystemInDarkTheme()) {
        val backgroundColor = colorResource(R.color.dark_button_tint)
        // All three elevations are zero, so the button casts no shadow at rest, when pressed or
        // when disabled.
        val defaultElevation = 0.dp
        val pressedElevation = 0.dp
        val disabledElevation = 0.dp

        // Only the background is overridden; the other colors come from ButtonDefaults, though the
        // Text below sets its own color anyway.
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        )

        val buttonElevation = ButtonDefaults.elevation(
            defaultElevation = defaultElevation, pressedElevation = pressedElevation,
            disabledElevation = disabledElevation
        )
        Button(
            onClick = onClick,
            modifier = modifier,
            elevation = buttonElevation,
            colors = buttonColors,
        ) {
            // The Row's Top alignment is overridden for each child: both the icon and the text
            // align to the vertical center, so they line up whatever their heights.
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Image(
                    painter = painterResource(R.drawable.ic_full_screen),
                    contentDescription = "seeFullScreenButton",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 8.dp)
                )
                // The explicit color here takes precedence over the button's content color, and
                // the 5dp top and bottom padding adds to the button's height.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(
                            top = 5.dp, bottom = 5.dp
                        )
                        .align(Alignment.CenterVertically),
                    color = MaterialTheme.veriflyColors.bodyTextColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )
            }

        }

    }
}
