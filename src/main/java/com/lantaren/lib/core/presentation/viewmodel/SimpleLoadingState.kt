/*
 * Models a load as one of three outcomes: still loading, finished with data, or failed with a
 * ResultError.
 */
package com.lantaren.lib.core.presentation.viewmodel

import com.lantaren.lib.core.utils.result.ResultError

sealed class SimpleLoadingState<out T> {

    object Loading : SimpleLoadingState<Nothing>()

    data class Success<out T>(val data: T) : SimpleLoadingState<T>()

    data class Error(val resultError: ResultError) : SimpleLoadingState<Nothing>()

}
