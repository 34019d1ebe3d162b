/*
 * Holds optional display strings for a credential type: button captions, status labels, a default
 * label and a submission link.
 */
package com.qualevik.glide.person.data.local.db.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter; each property is nullable, so a missing key reads as null.
 */
@JsonClass(generateAdapter = true)
data class OptionalInfoEntity(
    var newButtonText: String?,
    var statusActionRequired: String?,
    var statusConfirmed: String?,
    var statusInvalid: String?,
    var statusActive: String?,
    var submissionHref: String?,
    var defaultLabel: String?,
    var viewPassesButtonText: String?,
    var managePassesButtonText: String?,
    var newCredentialText: String?,
    var hidePreviousPassesButtonText: String?,
    var viewPreviousPassesButtonText: String?
)
