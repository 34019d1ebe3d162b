/*
 * Holds one checkpoint as read from JSON, and the JsonClass annotation lets Moshi build its
 * adapter. It refers to its checkpoint type only by an id, not by a full CheckPointTypeRaw.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChekpointRaw(
    @Json(name = "checkpointType")
    val checkpointType: CheckpointTypeId,
    @Json(name = "createdDtm")
    val createdDtm: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "lastUpdatedDtm")
    val lastUpdatedDtm: String,
    @Json(name = "location")
    val location: Location,
    @Json(name = "name")
    val name: String,
    @Json(name = "serviceProvider")
    val serviceProvider: ServiceProviderRaw,
    @Json(name = "status")
    val status: String
)
