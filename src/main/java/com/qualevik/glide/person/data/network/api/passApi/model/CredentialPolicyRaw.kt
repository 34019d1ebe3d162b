/*
 * Holds credential policy values read from JSON; all four properties are nullable, so JSON nulls
 * are accepted.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialPolicyRaw(
    val credentialTypes: List<String>?,
    val credentialTypesWithNote: List<String>?,
    val userCredentialType: String?,
    val principalCredentialType: String?
)
