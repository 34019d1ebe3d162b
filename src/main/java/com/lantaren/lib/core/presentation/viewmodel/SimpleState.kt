/*
 * Models a finished result as Success with data or Error with a ResultError, with no loading case.
 */
package com.lantaren.lib.core.presentation.viewmodel

import com.lantaren.lib.core.utils.result.ResultError

sealed class SimpleState<out T> {

    data class Success<out T>(val data: T) : SimpleState<T>()

    data class Error(val resultError: ResultError) : SimpleState<Nothing>()

}
