/*
 * Pairs a pass with the credential types and statuses attached to it.
 */
package com.qualevik.glide.person.domain.passes.model

data class PassWithCredentials (
    val pass: Pass,
    val credentials: List<CredentialTypeWithStatus>
)
