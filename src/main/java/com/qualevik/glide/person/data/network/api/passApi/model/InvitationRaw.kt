/*
 * Holds required serviceUrls strings and an optional associationRequest, mapped from JSON.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationRaw(
    val serviceUrls: List<String>,
    val associationRequest: AssociationRequest?
)
