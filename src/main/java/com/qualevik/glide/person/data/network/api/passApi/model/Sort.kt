/*
 * Three boolean flags read from a sort object in responses.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sort(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
)
