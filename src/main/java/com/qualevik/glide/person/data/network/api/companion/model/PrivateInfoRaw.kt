/*
 * Holds a companion's private info as it is nested in the server's JSON, and flattens its extended
 * attributes into the domain PrivateInfo.
 */
package com.qualevik.glide.person.data.network.api.companion.model

import android.os.Parcelable
import com.qualevik.glide.person.domain.companion.PrivateInfo
import com.qualevik.glide.person.presentation.utils.fromISO861ToDate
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

/**
 * Only dateOfBirth changes type, parsed from its string by fromISO861ToDate. Nationality and
 * passport country pass through as nullable strings.
 */
fun PrivateInfoRaw.toDomain(): PrivateInfo =
    PrivateInfo(
        dateOfBirth = extendedAttributes.dateOfBirth.fromISO861ToDate(),
        nationalityCode = extendedAttributes.nationality,
        passportCountryCode = extendedAttributes.passportCountry
    )
