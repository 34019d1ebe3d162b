/*
 * Turns a ResultError into a GlideError and, through parseError, into its user-facing message;
 * HTTP and auth codes go through GlideError.fromCode.
 */
package com.qualevik.glide.person.utils

import com.qualevik.nfc.fido.network.AuthException
import com.lantaren.lib.core.utils.result.ResultError

object ErrorParser {
    fun parseError(error: ResultError): String {
        return parseToGlideError(error).toMessage()
    }

    fun parseToGlideError(error: ResultError): GlideError {
        // Connection and invalid-host errors both become NoConnection; an HTTP code with no
        // matching entry yields UnknownError carrying that code.
        return when (error) {
            is ResultError.HttpError -> GlideError.fromCode(error.code)
            is ResultError.UserNotAuthenticated -> GlideError.UserNotAuthenticated
            is ResultError.InvalidHost, is ResultError.ConnectionError -> GlideError.NoConnection
            is ResultError.UnrecognizedError -> parseUnrecognizedError(error)
            else -> GlideError.UnknownError
        }
    }

    private fun parseUnrecognizedError(error: ResultError.UnrecognizedError): GlideError {
        return when (error.t) {
            is AuthException -> {
                // Only an AuthException cause contributes its code; any other throwable becomes
                // UnknownError.
                GlideError.fromCode((error.t as AuthException).code)
            }
            else -> GlideError.UnknownError
        }
    }
}
