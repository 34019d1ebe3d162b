/*
 * Draws a one-row header of status icon, centered title and user icon inside the app theme, which
 * follows the system dark-mode setting. The three children split the row width by weight.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.compose.theme.ColorNightValues
import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme

/**
 * Both icon parameters default to the same drawable, so a caller that wants different icons must
 * pass them explicitly.
 */
@Composable
fun DocumentDetailsHeader(
    title: String,
    statusImage: Int = R.drawable.ic_green_approved,
    userImage: Int = R.drawable.ic_green_approved
) {
    // The theme is re-applied here from the system setting, so the header matches dark mode even
    // outside an enclosing theme.
    GlideTheme(darkTheme = isSystemInDarkTheme()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weights 1, 6 and 1, each icon's slot gets one eighth of the row width and the
            // title gets six eighths.
            Image(
                painter = painterResource(id = statusImage),
                contentDescription = "statusImage",
                modifier = Modifier
                    .size(20.dp)
                    .weight(1.0f),

                )
            // The title color is fixed to the green theme value, so it stays the same in light and
            // dark mode.
            Text(
                text = title,
                modifier = Modifier.weight(6.0f),
                color = ColorNightValues.green,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3,
            )
            Image(
                painter = painterResource(id = userImage),
                contentDescription = "userImage",
                modifier = Modifier
                    .size(20.dp)
                    .weight(1.0f)
            )
        }
    }

}
