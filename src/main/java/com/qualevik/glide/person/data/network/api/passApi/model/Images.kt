/*
 * Holds one required image1 string for Moshi JSON mapping.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Images(
    val image1: String,
)
