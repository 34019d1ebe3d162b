/*
 * Lets Room load a PassEntity together with the ServiceProviderEntity whose id equals the pass's
 * serviceProviderId, and flattens the pair into the domain Pass. The four credential-type columns
 * are grouped into one CredentialPolicy.
 */
package com.qualevik.glide.person.data.local.db.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.qualevik.glide.person.domain.passes.model.CredentialPolicy
import com.qualevik.glide.person.domain.passes.model.Pass

class PassWithServiceProvider(
    @Embedded val pass: PassEntity,
    @Relation(parentColumn = "serviceProviderId", entityColumn = "id")
    val serviceProvider: ServiceProviderEntity)

/**
 * A null icon becomes an empty string. optionalInfo goes through the nullable-receiver mapper, so
 * a missing value still yields a PassOptionInfo with its fallback flags.
 */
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
        optionInfo = optionalInfo.toDomain(),
        whenIsAddedTimestamp = whenIsAddedTimestamp,
        activityCounter = activityCounter,
        isFLightInterline = isFLightInterline
    )
}
