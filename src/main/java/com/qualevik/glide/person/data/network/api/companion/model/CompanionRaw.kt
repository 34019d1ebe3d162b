package com.qualevik.glide.person.data.network.api.companion.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents a single Companion, as returned by the server API in JSON format.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CompanionRaw (
    @Json(name = "createdDtm") val createdDtm: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "href") val href: String,
    @Json(name = "id") val id: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "lastUpdatedDtm") val lastUpdatedDtm: String,
    @Json(name = "personId") val personId: String,
    @Json(name = "privateInfo") val privateInfo: PrivateInfoRaw
): Parcelable
