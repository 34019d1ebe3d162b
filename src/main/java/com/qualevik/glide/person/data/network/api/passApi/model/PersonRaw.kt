/*
 * Carries a person's status and email as two required non-null strings for Moshi parsing.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonRaw(
    val status: String,
    val email: String
)
