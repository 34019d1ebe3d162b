package com.lantaren.lib.core.presentation

import com.lantaren.lib.core.utils.result.ResultError

/**
 * Four UI states for an operation; only Error carries data, a ResultError.
 */
sealed class Status {
    object Idle : Status()
    object Loading : Status()
    object Success : Status()
    data class Error(val resultError: ResultError) : Status()
}
