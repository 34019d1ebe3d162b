/*
 * Holds optional personal and presentation text fields that Moshi decodes through an adapter
 * requested by the JsonClass annotation.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so any key missing from the JSON leaves that
 * property null.
 */
@JsonClass(generateAdapter = true)
data class JsClaims(
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val vaccineType: String? = null,
    val finalDoseDate: String? = null,
    val countryOfAdministration: String? = null,
    val presentation: String? = null,
    val presentationFormat: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val bodyText: String? = null,
)
