/*
 * Request body for cancelCredential, carrying a single jwt string.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelCredentialBody(
    val jwt: String,
)
