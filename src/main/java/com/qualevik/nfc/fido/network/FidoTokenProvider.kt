/*
 * Supplies the bearer token, possibly null, read on each request.
 */
package com.qualevik.nfc.fido.network

interface FidoTokenProvider {
    val token: String?
}
