/*
 * Groups the privacy-policy, consent and data-storage links that PrivacyUrlJsonAdapter reads and
 * writes as one JSON object.
 */
package com.qualevik.glide.person.domain.config

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so JSON with keys missing still yields a PrivacyUrl.
 */
@JsonClass(generateAdapter = true)
data class PrivacyUrl(
    val privatePolicyUrl: String?,
    val covidConsentUrl: String?,
    val dataStorageConsentUrl: String?,
    val usagSpectatorPrivacyPolicyUrl: String?,
    val usagParticipantPrivacyPolicyUrl: String?,
    val usagSpectatorCovidConsentUrl: String?,
    val usagParticipantCovidConsentUrl: String?,
    val cruisePrivacyUrl: String?,
    val cruiseCovidConsentUrl: String?,
    val cruiseDataStoragePrivacyUrl: String?
)
