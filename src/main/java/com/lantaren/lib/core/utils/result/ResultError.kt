/*
 * Defines the closed set of failure kinds, each fixing the non-null message it overrides from
 * BaseResultError.
 */
package com.lantaren.lib.core.utils.result

import com.squareup.moshi.JsonClass

/**
 * Every subclass passes a non-null message up.
 */
sealed class ResultError(override val message: String) : BaseResultError {
    /**
     * The annotation ties this class to its JSON adapter, and the mutable code can be changed
     * after creation.
     */
    @JsonClass(generateAdapter = true)
    data class HttpError(var code: Int, override val message: String) : ResultError(message)

    /**
     * If the throwable has no message, a fixed fallback text is used instead.
     */
    data class UnrecognizedError(val t: Throwable) : ResultError(t.message ?: "UnrecognizedError")

    data class ConnectionError(val t: Throwable? = null) : ResultError(
        "The internet connection appears to be offline"
    )

    data class InvalidHost(val t: Throwable? = null) : ResultError(
        "No Connection"
    )

    object ServerIsDownError : ResultError("Server is down")

    class InternalServerError(message: String) : ResultError(message)

    /**
     * A null message falls back to a fixed text, and the code itself may stay null.
     */
    class UserNotAuthenticated(message: String? = null, val code: Int?) :
        ResultError(message ?: "UserNotAuthorised")

    class CustomError(val code: Int, message: String) : ResultError(message)
}
