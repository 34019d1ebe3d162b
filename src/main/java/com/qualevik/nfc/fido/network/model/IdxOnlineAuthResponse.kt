/*
 * Mutable Moshi-mapped record in which only fidoResponseMessage may be null.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdxOnlineAuthResponse(
    var id: String,
    var fidoAuthRequest: String,
    var status: String,
    var fidoResponseMessage: String?
)
