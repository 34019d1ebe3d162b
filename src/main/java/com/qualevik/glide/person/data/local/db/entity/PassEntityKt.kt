/*
 * Maps the domain Pass to a full PassEntity and to a PassUpdatePartial, and fixes the JVM facade
 * class name as PassEntityKt. Both functions flatten serviceProvider to its id and split
 * credentialPolicy into four nullable fields, which all become null when the policy is null.
 */
@file:JvmName("PassEntityKt")

package com.qualevik.glide.person.data.local.db.entity

import com.qualevik.glide.person.data.local.db.model.PassUpdatePartial
import com.qualevik.glide.person.domain.passes.model.Pass

/**
 * Omits whenIsAddedTimestamp, activityCounter, isFLightInterline and isTokenizedIdentity, so a
 * partial built here carries none of them.
 */
fun Pass.toUpdatePartial(): PassUpdatePartial = PassUpdatePartial(
    id = id,
    createdDtm = createdDtm,
    description = description,
    lastUpdatedDtm = lastUpdatedDtm,
    category = category,
    name = name,
    icon = icon,
    serviceProviderId = serviceProvider.id,
    identityPolicy = identityPolicy,
    extendedName = extendedName,
    status = status,
    instructions = instructions,
    optionalInfo = optionInfo.toEntity(),
    allowedCredentialTypesNotes = this.credentialPolicy?.credentialTypesWithNote,
    credentialTypeList = this.credentialPolicy?.credentialTypes,
    principalCredentialType = this.credentialPolicy?.principalCredentialType,
    userCredentialType = this.credentialPolicy?.userCredentialType
)
/**
 * Copies all four fields the partial omits. A row built here therefore takes whenIsAddedTimestamp
 * and activityCounter from the Pass, and never from the column defaults or the Kotlin default of
 * 0.
 */
fun Pass.toEntity(): PassEntity = PassEntity(
    id = id,
    createdDtm = createdDtm,
    description = description,
    lastUpdatedDtm = lastUpdatedDtm,
    category = category,
    name = name,
    icon = icon,
    serviceProviderId = serviceProvider.id,
    identityPolicy = identityPolicy,
    extendedName = extendedName,
    status = status,
    instructions = instructions,
    optionalInfo = optionInfo.toEntity(),
    allowedCredentialTypesNotes = this.credentialPolicy?.credentialTypesWithNote,
    credentialTypeList = this.credentialPolicy?.credentialTypes,
    principalCredentialType = this.credentialPolicy?.principalCredentialType,
    userCredentialType = this.credentialPolicy?.userCredentialType,
    whenIsAddedTimestamp = this.whenIsAddedTimestamp,
    activityCounter = this.activityCounter,
    isFLightInterline = this.isFLightInterline,
    isTokenizedIdentity = this.isTokenizedIdentity
)
