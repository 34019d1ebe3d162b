@file:JvmName("CredentialProviderEmbeddedKt")

package com.qualevik.glide.person.data.local.db.entity

import com.qualevik.glide.person.domain.passes.model.CredentialProvider

internal fun CredentialProvider.toEntity() = CredentialProviderEmbedded(id, name, description)
/**
 * Logo URLs, country and serviceDescription are not stored, so they come back as empty strings
 * after a round trip.
 */
internal fun CredentialProviderEmbedded.toDomain() = CredentialProvider(
    description = description,
    id = id,
    shortLivedLogoUrl = "",
    country = "",
    serviceDescription = "", name = name,
    longLivedLogoUrl = "",
)
