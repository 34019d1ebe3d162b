package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A class that represents the response of the user creation operation
 */
@JsonClass(generateAdapter = true)
data class CreateUserResponseRaw(
    @Json(name = "createdDtm") val createdDtm: String,
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "id") val id: String,
    @Json(name = "idxId") val idxId: String,
    @Json(name = "idxInstanceId") val idxInstanceId: String,
    @Json(name = "idxTenant") val idxTenant: String,
    @Json(name = "idxUserId") val idxUserId: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "lastUpdatedDtm") val lastUpdatedDtm: String,
    @Json(name = "region") val region: RegionRaw,
    @Json(name = "sessionInfo") val sessionInfo: SessionInfoRaw,
    @Json(name = "status") val status: String,
    @Json(name = "tenant") val tenant: TenantRaw,
)
