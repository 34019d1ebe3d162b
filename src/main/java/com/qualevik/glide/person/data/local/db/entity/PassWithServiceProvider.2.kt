package com.qualevik.glide.person.data.local.db.entity

import com.qualevik.glide.person.domain.passes.model.CredentialPolicy
import com.qualevik.glide.person.domain.passes.model.Pass

internal fun PassWithServiceProvider.toPass(): Pass = with(pass) {
    Pass(
        credentialPolicy = CredentialPolicy(
            credentialTypeList,
            allowedCredentialTypesNotes,
            userCredentialType,
            principalCredentialType
        ),
        createdDtm = createdDtm,
        description = description,
        icon = icon.orEmpty(),
        id = id,
        identityPolicy = identityPolicy,
        lastUpdatedDtm = lastUpdatedDtm,
        category = category,
        name = name,
        serviceProvider = serviceProvider.toDomain(),
        status = status,
        extendedName = extendedName,
        instructions = instructions,
        optionalInfo = optionalInfo.toDomain(),
        whenIsAddedTimestamp = whenIsAddedTimestamp,
        activityCounter = activityCounter,
        isFLightInterline = isFLightInterline
    )
}
