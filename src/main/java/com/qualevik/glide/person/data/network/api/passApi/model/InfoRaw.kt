/*
 * Wraps a single required InvitationRaw under the JSON key invitation.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoRaw(
    val invitation: InvitationRaw,
)
