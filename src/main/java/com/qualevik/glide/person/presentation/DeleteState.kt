/*
 * States of a delete operation: in progress, succeeded, or failed carrying its ResultError.
 */
package com.qualevik.glide.person.presentation

import com.lantaren.lib.core.utils.result.ResultError

sealed class DeleteState {
    object Loading : DeleteState()
    object DeletingSuccess : DeleteState()
    data class DeletingError(val resultError: ResultError) : DeleteState()
}
