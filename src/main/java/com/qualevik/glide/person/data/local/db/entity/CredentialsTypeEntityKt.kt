/*
 * Maps credential types both ways between the stored entity and the domain model, with the nested
 * provider and optional info converted by their own mappers.
 */
package com.qualevik.glide.person.data.local.db.entity

import com.qualevik.glide.person.domain.passes.model.CredentialType

fun CredentialsTypeEntity.toDomain(): CredentialType {
    return CredentialType(
        credentialProvider.toDomain(),
        description,
        icon,
        id,
        webPageIssuance,
        lastUpdatedDtm,
        createdDtm,
        name,
        status,
        extendedName,
        emptyList(),
        href,
        optionalInfo.toDomain(),
    )
}

fun CredentialType.toEntity(): CredentialsTypeEntity {
    // The domain field optionInfo is stored as the entity's optionalInfo.
    return CredentialsTypeEntity(
        id = id,
        createdDtm = createdDtm,
        lastUpdatedDtm = lastUpdatedDtm,
        icon = icon,
        name = name,
        extendedName = extendedName,
        credentialProvider = credentialProvider.toEntity(),
        webPageIssuance = webPageIssuance,
        status = status,
        description = description,
        href = href,
        optionalInfo = optionInfo.toEntity()
    )
}
