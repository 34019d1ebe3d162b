package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates ApprovalRawJsonAdapter for this class; all three fields are required.
 */
@JsonClass(generateAdapter = true)
data class ApprovalRaw(
    val mandatory: Boolean,
    val name: String,
    val url: String
)
