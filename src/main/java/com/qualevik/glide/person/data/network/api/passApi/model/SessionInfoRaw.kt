/*
 * Carries the registration challenge list and bearer token parsed from a session response.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionInfoRaw(
    @Json(name = "regChallenges")
    val regChallenges: List<RegChallengeRaw>,
    @Json(name = "bearerToken")
    val bearerToken: String
)
