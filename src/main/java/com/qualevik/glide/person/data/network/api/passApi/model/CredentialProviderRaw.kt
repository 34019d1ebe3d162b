/*
 * Raw credential provider record read from JSON, with eight required string fields. The JsonClass
 * annotation asks Moshi code generation for an adapter, and each Json name equals its property
 * name.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or has a default, so the adapter fails when any key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class CredentialProviderRaw(
    @Json(name = "createdDtm") val createdDtm: String,
    @Json(name = "description") val description: String,
    @Json(name = "icon") val icon: String,
    @Json(name = "id") val id: String,
    @Json(name = "issuer") val issuer: String,
    @Json(name = "lastUpdatedDtm") val lastUpdatedDtm: String,
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: String,
)
