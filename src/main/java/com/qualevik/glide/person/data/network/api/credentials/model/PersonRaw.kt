package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonClass

/**
 * The person a pushed credential operation is meant for.
 */
@JsonClass(generateAdapter = true)
data class PersonRaw(
    val id: String
)
