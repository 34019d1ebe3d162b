/*
 * Holds the single string identifier read from a service URL response body.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceUrlResponse(
    val interlineServiceId: String
)
