/*
 * Terms screen states: loading, rendered, or an error carrying its ResultError.
 */
package com.qualevik.glide.person.presentation.screens.registration.terms

import com.lantaren.lib.core.utils.result.ResultError

sealed class TermsState {
    object Rendered : TermsState()
    object Loading : TermsState()
    data class Error(val error: ResultError) : TermsState()
}
