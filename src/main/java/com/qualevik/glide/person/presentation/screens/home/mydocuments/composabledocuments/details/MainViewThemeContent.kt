/*
 * Wraps a composable lambda in a class. Invoking it renders the wrapped content unchanged.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import androidx.compose.runtime.Composable

internal class MainViewThemeContent(
    private val content: @Composable () -> Unit
): @Composable () -> Unit {

    @Composable
    override operator fun invoke() = content()
}
