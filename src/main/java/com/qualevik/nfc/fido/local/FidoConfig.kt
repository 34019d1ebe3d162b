/*
 * FIDO settings persisted as JSON; both fields are mutable and default to null.
 */
package com.qualevik.nfc.fido.local

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FidoConfig(
    var username: String? = null,
    var personId: String? = null
)
