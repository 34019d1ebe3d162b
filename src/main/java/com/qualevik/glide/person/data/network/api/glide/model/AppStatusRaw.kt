/*
 * Carries the app status payload: optional minimum Android and iOS client versions and a required
 * list of trusted checkpoints.
 */
package com.qualevik.glide.person.data.network.api.glide.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppStatusRaw(
    val minAndroidClientAppVersion: String?,
    val minIosClientAppVersion: String?,
    @Json(name = "trustedCheckpoints")
    val trustedCheckpoints: List<String>
)
