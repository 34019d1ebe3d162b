/*
 * Holds optional labels, status texts and a submission link from the pass API response; any field
 * may be null when its key is missing.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

/**
 * Read and written by OptionalInfoRawJsonAdapter.
 */
@JsonClass(generateAdapter=true)
data class OptionalInfoRaw(
    val newButtonText: String?,
    var statusActionRequired: String?,
    var statusConfirmed: String?,
    var statusInvalid: String?,
    var statusActive: String?,
    var submissionHref: String?,
    var defaultLabel: String?,
    var viewPassesButtonText: String?,
    var managePassesButtonText: String?,
    var newCredentialText: String?,
    var actionButtonText: String?,
    var hidePreviousPassesButtonText: String?,
    var viewPreviousPassesButtonText: String?,
)
