/*
 * Holds a notification with a required type and note, plus an optional code and secure content.
 */
package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperationNotification(
    val type: String,
    val note: String,
    val code: String?,
    val secureContent: String?
) {

}
