/*
 * Maps a domain Credential to its Room row and back. Most fields copy across under the same name.
 * The two exceptions are index, stored as reservationIndex, and isLongLivedCredential, stored as
 * longLivedCredential. Dates become timestamp text on the way in and are parsed back on the way
 * out.
 */
@file:JvmName("CredentialEntityKt")

package com.qualevik.glide.person.data.local.db.entity

import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.presentation.utils.formatToTimeStamp
import com.qualevik.glide.person.presentation.utils.toLocalDateTime

/**
 * A null date stays null and is never formatted. A non-null date only survives a round trip if
 * formatToTimeStamp writes text that toLocalDateTime can read.
 */
internal fun Credential.toEntity() = CredentialEntity(
    id = id,
    correlationId = correlationId,
    credentialProviderId = credentialProviderId,
    credentialProviderName = credentialProviderName,
    href = href,
    jwt = jwt,
    extId = extId,
    statusCheckCount = statusCheckCount,
    reservationIndex = index,
    longLivedCredential = isLongLivedCredential,
    credentialTypeId = credentialTypeId,
    credentialTypeName = credentialTypeName,
    cid = cid,
    eid = eid,
    cat = cat,
    subCat = subCat,
    dateAdded = dateAdded?.formatToTimeStamp(),
    lastUpdateDate = lastUpdateDate?.formatToTimeStamp(),
)

/**
 * Each column feeds the Credential parameter of the same name, with the two renamed fields mapped
 * back. Null date text gives a null date.
 */
internal fun CredentialEntity.toDomain() = Credential(
    correlationId = correlationId,
    credentialProviderId = credentialProviderId,
    credentialProviderName = credentialProviderName,
    credentialTypeId = credentialTypeId,
    credentialTypeName = credentialTypeName,
    href = href,
    id = id,
    extId = extId,
    jwt = jwt,
    statusCheckCount = statusCheckCount,
    index = reservationIndex,
    isLongLivedCredential = longLivedCredential,
    cid = cid, eid = eid, cat = cat, subCat = subCat,
    dateAdded = dateAdded?.toLocalDateTime(),
    lastUpdateDate = lastUpdateDate?.toLocalDateTime(),
)
