/*
 * Response model with required status and message strings, parsed through a generated Moshi
 * adapter.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtInfoResponse(
    val status: String,
    val message: String
)
