/*
 * A request body that wraps one required authRequest object.
 */
package com.qualevik.nfc.fido.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdxValidateAuthenticationRequest(
    var authRequest: IdxAuthRequset,
)
