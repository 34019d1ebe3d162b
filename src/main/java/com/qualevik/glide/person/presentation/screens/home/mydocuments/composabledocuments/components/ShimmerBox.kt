/*
 * Draws a rounded placeholder in the theme's divider colour whose opacity loops. The box has no
 * content of its own, so the caller's modifier must give it a size.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors

/**
 * Placeholder box whose opacity pulses while the content it stands for is loading.
 */
@Composable
fun ShimmerBox(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition()
    // The value runs from 0.3 to 1 over 800 ms and then back, so one full pulse takes 1600 ms and
    // the box never turns fully transparent.
    val alpha = transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse)
    )
    Box(
        modifier = modifier
            .alpha(alpha.value)
            .background(MaterialTheme.veriflyColors.dividerColor, RoundedCornerShape(10.dp))
    )
}
