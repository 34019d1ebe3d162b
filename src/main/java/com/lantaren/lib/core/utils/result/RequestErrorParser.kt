/*
 * Maps a request Throwable to a ResultError by checking its type in order. A FidoException keeps
 * its code and message, and HTTP 500 or 502 and 503 become server errors. Other HTTP codes go
 * through toHttpError, while unknown-host and connect failures become connection errors.
 * SessionExpired becomes UserNotAuthenticated, and anything else is unrecognized.
 */
package com.lantaren.lib.core.utils.result

import com.lantaren.lib.core.data.network.SessionExpired
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException

object RequestErrorParser {
    fun parse(exception: Throwable): ResultError =
        if (exception is FidoException)
            ResultError.CustomError(exception.code, exception.message)
        else if (exception is HttpException) {
            when (exception.code()) {
                500, 502 -> ResultError.InternalServerError(exception.localizedMessage)
                503 -> ResultError.ServerIsDownError
                else -> exception.toHttpError()
            }
        } else if (exception is UnknownHostException ||
            exception is ConnectException
        ) {
            ResultError.ConnectionError(exception)
        } else if (exception is SessionExpired) {
            exception.toResultError()
        } else {
            // Reports the wrapped cause when there is one, else the exception itself.
            ResultError.UnrecognizedError(exception.cause ?: exception)
        }

}
