/*
 * Holds one FIDO authentication response string; Moshi generates its JSON adapter.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdxAuthRequset(
    val fidoAuthResponse: String
)
