/*
 * Holds one shared composable lambda that covers its parent with a color-resource background and
 * draws a progress spinner on top.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.qualevik.glide.person.R

// Full-screen translucent overlay with a centered progress spinner
@kotlin.jvm.JvmField
internal val fullLoadingContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(id = R.color.primary50Transparent)
            ), contentAlignment = Alignment.TopStart
    ) {
        // The Box's TopStart alignment would pin children to the corner, so the spinner sets its
        // own Center alignment instead.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
