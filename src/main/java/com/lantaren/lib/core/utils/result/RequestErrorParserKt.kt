/*
 * Turns session and HTTP failures into ResultError values. For an HttpException, the error body is
 * parsed as JSON into an HttpError, falling back to one built from the status code and localized
 * message when there is no body or it cannot be read.
 */
@file:JvmName("RequestErrorParserKt")

package com.lantaren.lib.core.utils.result

import com.lantaren.lib.core.data.network.SessionExpired
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException

fun SessionExpired.toResultError(): ResultError.UserNotAuthenticated =
    ResultError.UserNotAuthenticated("User not Authenticated", code)

fun HttpException.toHttpError(): ResultError.HttpError {
    val error = ResultError.HttpError(code(), localizedMessage)
    // A 404 without an error body keeps the generic error
    if (code() != 404 || response()?.errorBody() != null) {
        // A missing body or a null parse result also falls back to the generic error.
        return response()?.errorBody()?.toHttpError() ?: error
    }
    return error
}

fun ResponseBody?.toHttpError(): ResultError.HttpError? {
    if (this != null) {
        val moshi = Moshi.Builder().build()
        // Malformed JSON or missing required fields are logged, and the function returns null
        // instead of throwing.
        try {
            val adapter = moshi.adapter(ResultError.HttpError::class.java)
            // A literal JSON null body yields null, which callers treat as a fallback.
            return adapter.fromJson(this.source())
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JsonDataException) {
            e.printStackTrace()
        }
    }
    return null
}
