package com.qualevik.nfc.fido.idx

import com.qualevik.nfc.fido.network.AuthException
import java.net.UnknownHostException
import retrofit2.HttpException

object FidoErrorParser {

    fun getError(code: Int): FidoError {
        return when(code) {
            // 1401 is HTTP 401 after the 1000 offset, so it is reported as not authorised.
            1401 -> FidoError.NotAuthorised
            // 2000 is the catch-all code from getCode, not an HTTP status.
            2000 -> FidoError.UnknownError(code)
            else -> FidoError.HttpError(code - 1000)
        }

    }

    // HTTP status codes are offset by 1000 so they can be told apart from other error codes
    fun getCode(exception: Throwable): Int  {
        // Example: an HTTP 404 becomes 1404, and getError turns it back into HttpError(404).
        return when {
            exception is AuthException -> exception.code
            exception is HttpException -> exception.code() + 1000
            // Any code not matched in getError, such as 4003, falls to HttpError(code - 1000), so
            // 4003 becomes HttpError(3003).
            exception is UnknownHostException -> 4003
            else -> 2000
        }
    }

}
