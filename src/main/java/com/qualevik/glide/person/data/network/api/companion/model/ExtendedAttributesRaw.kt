package com.qualevik.glide.person.data.network.api.companion.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents a Person's extended attributes, as returned by the server API in JSON format.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ExtendedAttributesRaw(
    @Json(name = "dateOfBirth") val dateOfBirth: String,
    @Json(name = "nationality") val nationality: String?,
    @Json(name = "passportCountry") val passportCountry: String?
): Parcelable
