/*
 * Serialized model whose status defaults to "PENDING" when a caller leaves it out.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IdxUpdateRegistrationChallenge(
    val fidoRegResponse: String, val id: String, val status: String = "PENDING"
)
