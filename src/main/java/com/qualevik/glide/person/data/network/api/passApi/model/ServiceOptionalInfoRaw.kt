package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so the generated adapter accepts absent or null keys, and flags arrive
 * as strings.
 */
@JsonClass(generateAdapter = true)
@Suppress("ConstructorParameterNaming")
data class ServiceOptionalInfoRaw(
    val instructions: String?,
    var statusActive: String?,
    var statusActionRequired: String?,
    var statusConfirmed: String?,
    var statusInvalid: String?,
    var showQR: String?,
    var customQR: String?,
    var minAndroidClientAppVersion: String?,
    var noteUrl: String?,
    var associatedServices: String?,
    var userPassExpiration: String?,
)
