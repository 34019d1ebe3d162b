/*
 * Raw notification info. Both fields are nullable, so a missing JSON key becomes null.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonInfoNotificationRaw(
    val requestedChannels: List<String>?,
    val type: String?
)
