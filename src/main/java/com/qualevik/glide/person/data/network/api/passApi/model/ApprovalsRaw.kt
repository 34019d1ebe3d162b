/*
 * Pairs the privacy policy and terms and conditions approvals, both required and read from JSON
 * keys of the same names.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApprovalsRaw(
    @Json(name = "privacyPolicy") val privacyPolicy: ApprovalRaw,
    @Json(name = "termsAndConditions") val termsAndConditions: ApprovalRaw
)
