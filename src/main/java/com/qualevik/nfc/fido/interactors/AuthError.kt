/*
 * Holds an integer code and a message as one value.
 */
package com.qualevik.nfc.fido.interactors

data class AuthError(val code: Int, val message: String)
