/*
 * Converts a CredentialRaw into a Credential, copying each field in order and throwing
 * IllegalArgumentException when jwt is null.
 */
@file:JvmName("CredentialRawKt")

package com.qualevik.glide.person.domain.passes.model

fun CredentialRaw.toCredentail(): Credential {
    return Credential(
        correlationId,
        credentialProviderId,
        credentialProviderName,
        credentialTypeId,
        credentialTypeName,
        href,
        id,
        extId,
        jwt ?: throw IllegalArgumentException("jwt shold be not null"),
        statusCheckCount,
        index,
    )
}
