/*
 * Holds one tenant record read from JSON with six non-null fields, each bound to the JSON key of
 * the same name, including a nested IdTokenInfoRaw.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TenantRaw(
    @Json(name = "createdDtm") val createdDtm: String,
    @Json(name = "id") val id: String,
    @Json(name = "idTokenInfo") val idTokenInfo: IdTokenInfoRaw,
    @Json(name = "lastUpdatedDtm") val lastUpdatedDtm: String,
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: String
)
