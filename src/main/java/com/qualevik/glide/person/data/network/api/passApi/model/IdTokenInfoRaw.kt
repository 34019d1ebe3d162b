/*
 * Decoded ID-token settings; all three properties are required and none may be null.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdTokenInfoRaw(
    @Json(name = "audience")
    val audience: String,
    @Json(name = "issuer")
    val issuer: String,
    @Json(name = "timeToLive")
    val timeToLive: Int,
)
