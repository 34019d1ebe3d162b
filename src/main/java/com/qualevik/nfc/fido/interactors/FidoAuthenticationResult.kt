/*
 * Models an authentication outcome as success, or as failure carrying an AuthError and kiosk flag,
 * plus preset errors and an SDK Error converter.
 */
package com.qualevik.nfc.fido.interactors

import com.qualevik.fido.client.sdk.core.Error

sealed class FidoAuthenticationResult {
    object Success : FidoAuthenticationResult()
    data class Failed(val error: AuthError, val notifyKiosk: Boolean) : FidoAuthenticationResult()

    companion object {
        val FACE_ERROR = AuthError(-2, "Face error")
        val UNEXPECTED_ERROR = AuthError(-3, "Unknown error")
    }
}

fun Error.toAuthError() = AuthError(code, message)
