/*
 * Holds one required string, msg1, under the JSON key msg1.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Messages (
    val msg1: String
)
