/*
 * Holds one decoded checkpoint type; Moshi generates its adapter, which requires every field
 * except configuration.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckPointTypeRaw(
    val configuration: ConfigurationRaw?,
    val createdDtm: String,
    val description: String,
    val id: String,
    val lastUpdatedDtm: String,
    val name: String,
    val service: ServiceRaw,
    val serviceProvider: ServiceProviderRaw,
    val status: String
)
