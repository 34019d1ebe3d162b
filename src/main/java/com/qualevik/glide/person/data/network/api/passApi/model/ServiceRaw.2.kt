package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.Pass

/**
 * Maps the network model to the domain Pass; a missing icon becomes an empty URL, and instructions
 * stay null when optionalInfo is absent.
 */
fun ServiceRaw.toDomain(): Pass = Pass(
    credentialPolicy = credentialPolicy?.toDomain(),
    createdDtm = createdDtm,
    description = description,
    iconUrl = icon.orEmpty(),
    id = id,
    identityPolicy = identityPolicy,
    lastUpdatedDtm = lastUpdatedDtm,
    category = category,
    name = name,
    serviceProvider = serviceProvider.toDomain(),
    status = status,
    extendedName = extendedName,
    instructions = optionalInfo?.instructions,
    passOptionInfo = optionalInfo.toDomain(),
    whenIsAddedTimestamp = whenIsAddedTimestamp
)
