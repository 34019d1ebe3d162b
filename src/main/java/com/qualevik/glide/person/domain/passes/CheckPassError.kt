/*
 * Describes the two ways a pass check can fail, as `BaseResultError` values: the pass does not
 * exist, or some other `ResultError` occurred.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.R
import com.qualevik.glide.person.Resources
import com.lantaren.lib.core.utils.result.BaseResultError
import com.lantaren.lib.core.utils.result.ResultError

sealed class CheckPassError(override val message: String) : BaseResultError {
    object PassNotExists : CheckPassError("Pass not exists")
    /**
     * The string resource is formatted with the wrapped error's message as its argument.
     */
    data class OtherError(val resultError: ResultError) : CheckPassError(
        Resources.getString(R.string.error_something_went_wrong, resultError.message)
    )
}
