@file:JvmName("CredentialProviderEmbeddedKt")

package com.qualevik.glide.person.data.local.db.entity

import com.qualevik.glide.person.domain.passes.model.CredentialProvider

internal fun CredentialProvider.toEntity() = CredentialProviderEmbedded(id, name, description)
/**
 * Icon, issuer, lastUpdatedDtm and status are not stored, so they come back as empty strings
 * after a round trip.
 */
internal fun CredentialProviderEmbedded.toDomain() = CredentialProvider(
    description = description,
    icon = "",
    id = id,
    issuer = "",
    lastUpdatedDtm = "",
    name = name,
    status = "",
)
