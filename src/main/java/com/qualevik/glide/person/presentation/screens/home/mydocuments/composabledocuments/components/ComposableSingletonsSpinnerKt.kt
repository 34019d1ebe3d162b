/*
 * Supplies a loading overlay: a box filling all available space, tinted with a dark blue-gray
 * resource color, with a circular progress indicator centered on it.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import com.qualevik.glide.person.R

internal object `ComposableSingletons$SpinnerKt` {

    var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        -985533949,
        false,
        @Composable {
            // alpha(0.9f) comes before background in the chain, so the 0.9 opacity applies to the
            // background and to the indicator drawn inside. Content beneath the overlay shows
            // through faintly.
            Box(
                Modifier.fillMaxSize().alpha(0.9f).background(colorResource(R.color.darkBlueGray))
            ) {
                // Alignment.Center works because this runs in the Box's scope. The indicator color
                // is read from a resource like the background.
                CircularProgressIndicator(
                    Modifier.align(Alignment.Center),
                    colorResource(R.color.background_gray_start)
                )
            }
        }
    ) as @Composable () -> Unit
}
