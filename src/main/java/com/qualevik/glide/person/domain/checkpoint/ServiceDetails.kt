/*
 * Moshi model of a service: href, id, name and its nested CredentialPolicy, all non-null.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceDetails(
    val href: String,
    val id: String,
    val name: String,
    val credentialPolicy: CredentialPolicy
)
