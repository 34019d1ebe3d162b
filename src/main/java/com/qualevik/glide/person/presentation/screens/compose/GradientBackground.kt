/*
 * Paints a screen background by stacking a solid base color under a vertical three-color gradient
 * that follows the system dark theme. The caller's modifier sizes and places only the gradient
 * layer.
 */
package com.qualevik.glide.person.presentation.screens.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.qualevik.glide.person.R

@Composable
fun GradientBackground(modifier: Modifier = Modifier) {
    // This base layer gets no caller modifier, so its size comes only from the parent's
    // constraints.
    Box(
        Modifier.background(
            color = colorResource(R.color.white_05_color)
        )
    )
    // In dark theme the gradient runs midnight blue, then dark blue-gray, then midnight blue again
    // from top to bottom; in light theme it runs white through two gray shades.
    Box(
        Modifier
            .background(
                brush = Brush.verticalGradient(
                    if (isSystemInDarkTheme()) listOf(
                        colorResource(id = R.color.midnight_blue),
                        colorResource(id = R.color.darkBlueGray),
                        colorResource(id = R.color.midnight_blue)
                    ) else listOf(
                        colorResource(id = R.color.white),
                        colorResource(id = R.color.background_gray_start),
                        colorResource(id = R.color.background_gray_end)
                    ),
                )
            )
            .then(modifier)
    )
}
