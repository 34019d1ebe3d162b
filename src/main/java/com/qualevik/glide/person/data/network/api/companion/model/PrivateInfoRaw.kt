package com.qualevik.glide.person.data.network.api.companion.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents a Companion's Private Info structure, as returned by the server API in JSON format.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PrivateInfoRaw(
    @Json(name = "extendedAttributes") val extendedAttributes: ExtendedAttributesRaw
): Parcelable
