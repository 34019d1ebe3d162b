/*
 * Moshi model holding a policy's list of credential type names.
 */
package com.qualevik.glide.person.domain.checkpoint

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialPolicy(
    val credentialTypes: List<String>
)
