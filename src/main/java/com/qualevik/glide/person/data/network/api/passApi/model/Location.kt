/*
 * Holds one required state string, mapped to the JSON key state.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location (
    @Json(name = "state")
    val state: String
)
