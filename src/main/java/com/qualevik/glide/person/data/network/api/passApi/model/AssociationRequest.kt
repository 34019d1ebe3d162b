/*
 * Request body holding an optional terms-and-conditions URL, serialized through Moshi.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssociationRequest(
    val termsAndConditionsUrl: String?
)
