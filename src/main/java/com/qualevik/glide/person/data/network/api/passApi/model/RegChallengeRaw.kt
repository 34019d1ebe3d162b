/*
 * Moshi model of a FIDO registration challenge and its mapping to the domain RegChallenge.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.registration.model.RegChallenge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A FIDO registration challenge handed out with a new person's session.
 */
@JsonClass(generateAdapter = true)
data class RegChallengeRaw(
    @Json(name = "fidoRegRequest")
    val fidoRegRequest: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "status")
    val status: String
)

/**
 * Copies the three fields one to one; status is passed on unchecked.
 */
fun RegChallengeRaw.toDomain() = RegChallenge(
    fidoRegRequest = fidoRegRequest,
    id = id,
    status = status
)
