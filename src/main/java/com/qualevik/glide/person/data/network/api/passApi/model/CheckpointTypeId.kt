package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

/**
 * Reference to a checkpoint's type by its id.
 */
@JsonClass(generateAdapter = true)
data class CheckpointTypeId(
    val id: String
)
