@file:JvmName("CredentialTypeRawKt")

package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.CredentialType

fun CredentialTypeRaw.toDomain() =
    CredentialType(
        icon = icon,
        id = id,
        name = name,
        lastUpdatedDtm = lastUpdatedDtm,
        status = status,
        supportedServiceProviders = supportedServiceProviders,
        description = description,
        credentialProvider = credentialProvider.toDomain(),
        webPageIssuance = issuanceService.webPageIssuance.toDomain(
            issuanceService.modificationService,
            issuanceService.cancellationService
        ),
        extendedName = extendedName,
        createdDtm = createdDtm,
        href = href,
        optionInfo = optionalInfo.toDomain()
    )
