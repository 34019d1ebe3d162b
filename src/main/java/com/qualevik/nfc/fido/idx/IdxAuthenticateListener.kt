/*
 * Callback that receives an authentication response as a single string.
 */
package com.qualevik.nfc.fido.idx

interface IdxAuthenticateListener {
    fun serviceAuthenticate(response: String)
}
