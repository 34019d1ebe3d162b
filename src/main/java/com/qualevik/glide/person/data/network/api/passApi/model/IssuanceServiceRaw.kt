/*
 * Maps a required webPageIssuance and optional modification and cancellation FormServiceRaw
 * entries, each using its property name as JSON key.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssuanceServiceRaw(
    @Json(name = "webPageIssuance") val webPageIssuance: WebPageIssuanceRaw,
    @Json(name = "modificationService") val modificationService: FormServiceRaw?,
    @Json(name = "cancellationService") val cancellationService: FormServiceRaw?
)
