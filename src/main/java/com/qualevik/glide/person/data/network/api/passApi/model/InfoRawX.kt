/*
 * Holds an optional personInfoNotification; an absent key or JSON null gives null.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoRawX(
    val personInfoNotification: PersonInfoNotificationRaw?,
)
