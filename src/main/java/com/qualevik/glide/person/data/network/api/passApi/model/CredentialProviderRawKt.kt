/*
 * Maps a raw credential provider onto the domain model, copying seven of its eight fields by name
 * without conversion.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.CredentialProvider

/**
 * createdDtm is not passed on, so the domain object has no creation time taken from this record.
 */
fun CredentialProviderRaw.toDomain(): CredentialProvider = CredentialProvider(
    description = description,
    icon = icon,
    id = id,
    issuer = issuer,
    lastUpdatedDtm = lastUpdatedDtm,
    name = name,
    status = status,
)
