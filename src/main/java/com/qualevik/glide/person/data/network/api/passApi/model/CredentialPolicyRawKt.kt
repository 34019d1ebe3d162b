/*
 * Helpers for credential policy data: one extracts the last path segment of a credential-type
 * href, and the other maps a raw policy onto the domain model field by field.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.CredentialPolicy

/**
 * substringAfterLast returns the text after the last slash, e.g. "types/42" gives "42"; a string
 * with no slash comes back whole.
 */
fun String.getIdFromCredentialTypeHref(): String = this.substringAfterLast("/")

fun CredentialPolicyRaw.toDomain(): CredentialPolicy = CredentialPolicy(
    credentialTypes = credentialTypes,
    credentialTypesWithNote = credentialTypesWithNote,
    userCredentialType = userCredentialType,
    principalCredentialType = principalCredentialType,
)
