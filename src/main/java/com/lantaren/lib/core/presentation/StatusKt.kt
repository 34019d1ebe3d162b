@file:JvmName("StatusKt")

package com.lantaren.lib.core.presentation

import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

/**
 * Success maps to Status.Success; an error maps to Status.Error holding a CustomError with code
 * -16 and the error's message.
 */
fun SealedResult<*, *>.toStatus(): Status = when (this) {
    is SealedResult.OnSuccess -> Status.Success
    is SealedResult.OnError -> Status.Error(ResultError.CustomError(-16, error.message))
}
