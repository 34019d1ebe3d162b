/*
 * Maps a SealedResult onto the two UI state types, its data to Success and its error to Error.
 */
@file:JvmName("SimpleStateKt")

package com.lantaren.lib.core.presentation.viewmodel

import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

/**
 * The when has no else, so a new SealedResult case stops this compiling until it gets a branch.
 */
fun <T> SealedResult<T, ResultError>.toSimpleState(): SimpleState<T> = when (this) {
    is SealedResult.OnSuccess -> SimpleState.Success(data)
    is SealedResult.OnError -> SimpleState.Error(error)
}

fun <T> SealedResult<T, ResultError>.toSimpleLoadingState(): SimpleLoadingState<T> = when (this) {
    is SealedResult.OnSuccess -> SimpleLoadingState.Success(data)
    is SealedResult.OnError -> SimpleLoadingState.Error(error)
}
