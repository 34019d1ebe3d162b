/*
 * Token type and encoded value, both required, read by AuthTokenJsonAdapter.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class AuthToken(
    val tokenType: String,
    val encodedToken: String
)
