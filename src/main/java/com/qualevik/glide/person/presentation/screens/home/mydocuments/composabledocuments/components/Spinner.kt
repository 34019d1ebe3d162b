/*
 * Takes no parameters and delegates all drawing to one shared lambda, so every call site renders
 * identically.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.runtime.Composable

/**
 * A progress spinner over a dark layer covering its parent; the content is the compiled lambda of
 * ComposableSingletons$SpinnerKt.
 */
@Composable
fun Spinner() {
    `ComposableSingletons$SpinnerKt`.`lambda-1`()
}
