/*
 * A validation result with a required status and an optional, nullable fidoResponseMessage.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdxValidateAuthenticationResponse(
    var status: String,
    var fidoResponseMessage: String?,
)
