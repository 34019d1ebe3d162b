/*
 * Closed set of failures: unknown code, HTTP status, or not authorised.
 */
package com.qualevik.nfc.fido.idx

sealed class FidoError {
    data class UnknownError(val code: Int) : FidoError()
    data class HttpError(val code: Int) : FidoError()
    object NotAuthorised : FidoError()
}
