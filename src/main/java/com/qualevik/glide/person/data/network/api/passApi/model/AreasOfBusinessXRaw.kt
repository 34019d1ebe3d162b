/*
 * Holds the list of area strings read from a JSON areas array.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreasOfBusinessXRaw(
    val areas: List<String>
)
