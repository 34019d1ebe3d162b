/*
 * Holds a pass's optional status texts and display flags as a Moshi-serializable data class. Only
 * statusInvalid, showQR and customQR have defaults, and the generated adapter falls back to them
 * when their keys are absent.
 */
package com.qualevik.glide.person.data.local.db.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassOptionalInfoEntity(
    var statusActive: String?,
    var statusActionRequired: String?,
    var statusConfirmed: String?,
    var statusInvalid: String? = null,
    var showQR: Boolean = true,
    var customQR: Boolean = false,
    var noteUrl: String?,
    var associatedServices: List<String>?,
    var userPassExpiration: Boolean?,
    var minAndroidClientAppVersion: String?
)
