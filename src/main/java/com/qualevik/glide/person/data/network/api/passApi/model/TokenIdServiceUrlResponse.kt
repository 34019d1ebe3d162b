/*
 * Carries the single tokenizedIdentityServiceId string read from a JSON response.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenIdServiceUrlResponse(
    val tokenizedIdentityServiceId: String
)
