/*
 * Holds a JSON update-challenge response whose numeric code may be absent.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdxUpdateChallengeResponse(
    var id: String, var fidoResponseMessage: String, var status: String, var fidoResponseCode: Long?
)
