package com.lantaren.lib.core.presentation.viewmodel

import androidx.compose.runtime.Stable

/**
 *  ViewModel State handle.
 *  T Is data for State
 */
@Stable
sealed class ScreenState<out T> {

    @Stable
    object Idle : ScreenState<Nothing>()

    @Stable
    object Loading : ScreenState<Nothing>()

    @Stable
    data class Render<out T>(val renderState: T) : ScreenState<T>() {
        /**
         * Runs block on the render state only when it is an R.
         */
        inline fun <reified R> withRenderState(block: R.() -> Unit) {
            (renderState as? R)?.block()
        }
    }
}
