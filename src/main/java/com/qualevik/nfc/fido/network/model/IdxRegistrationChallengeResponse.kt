/*
 * Holds three required strings parsed from a JSON registration challenge response.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdxRegistrationChallengeResponse(
    var id: String, var fidoRegRequest: String, var status: String
)
