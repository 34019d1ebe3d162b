/*
 * Mutable JSON model of an authentication exchange. Every field is nullable and defaults to null,
 * so absent names stay null.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IdxAuth(
    var id: String? = null,
    var fidoAuthRequest: String? = null,
    var fidoAuthResponse: String? = null,
    var fidoResponseMessage: String? = null,
    var status: String? = null,
    var token: AuthToken? = null
)
