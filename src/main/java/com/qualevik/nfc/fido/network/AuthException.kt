/*
 * Exception pairing a numeric error code with its message.
 */
package com.qualevik.nfc.fido.network

class AuthException(
    val code: Int,
    message: String
) : Exception(message)
