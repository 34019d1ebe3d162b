/*
 * Holds an operation's outcome as either a success value or a BaseResultError, with helpers that
 * act only on the matching case.
 */
package com.lantaren.lib.core.utils.result

sealed class SealedResult<out T, out E : BaseResultError> {
    data class OnSuccess<T>(val data: T) : SealedResult<T, Nothing>()

    @Suppress("UNCHECKED_CAST")
    fun <M> map(block: (T) -> M): SealedResult<M, E> {
        return when (this) {
            is OnSuccess -> OnSuccess(block(data))
            is OnError -> this as SealedResult<M, E>
        }
    }

    fun onSuccess(block: (T) -> Unit) {
        if (this is OnSuccess) {
            block(data)
        }
    }

    fun onError(block: (E) -> Unit) {
        if (this is OnError) {
            block(error)
        }
    }

    data class OnError<E : BaseResultError>(val error: E) : SealedResult<Nothing, E>()
}
