package com.qualevik.glide.person.data.network.api.companion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON to be passed from the app to the server when adding or editing a Companion.
 */
@JsonClass(generateAdapter = true)
data class CompanionBody (
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "privateInfo") val privateInfo: PrivateInfoRaw
)
