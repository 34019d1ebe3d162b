/*
 * Loads a pass with its service provider and its credential-type rows, then maps them into
 * PassWithCredentials. Credentials are reordered to follow the pass's own credential type list.
 */
package com.qualevik.glide.person.data.local.db.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.lantaren.lib.core.utils.mapTo
import com.qualevik.glide.person.domain.passes.model.CredentialPolicy
import com.qualevik.glide.person.domain.passes.model.CredentialTypeWithStatus
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.PassWithCredentials

/**
 * Credentials are fetched by passId from CredentialsTypeEntity rows and each is wrapped with its
 * credentials.
 */
class PassWithServiceProviderAndCredentials(
    @Embedded val pass: PassEntity,
    @Relation(parentColumn = "serviceProviderId", entityColumn = "id")
    val serviceProvider: ServiceProviderEntity,
    @Relation(parentColumn = "id", entityColumn = "passId", entity = CredentialsTypeEntity::class)
    val credentials: List<CredentialTypeWithCredentials>)

/**
 * The Pass is built with the same field mapping as PassWithServiceProvider.toPass, so a change to
 * one mapping must be copied to the other.
 */
internal fun PassWithServiceProviderAndCredentials.toDomain(): PassWithCredentials {
    val pass = with(pass) {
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

    var credentials: List<CredentialTypeWithStatus> = credentials.mapTo { it.toDomain() }
    // Order credentials the same way as the pass's credential type list
    val credentialOrder = this.pass.credentialTypeList
    /**
     * When the pass has no type list, the relation's row order is kept.
     */
    if (credentialOrder != null) {
        // Maps each href to its position; if an href appears twice, the later index is kept.
        val orderMap = credentialOrder.withIndex().associate { it.value to it.index }
        // Hrefs not in the list give a null key, which compareBy sorts first, and the sort is
        // stable for ties. For example, the list [a, b] with credentials b, x, a gives x, a, b.
        credentials = credentials
            .sortedWith(compareBy { orderMap[it.credentialType.href] })
    }

    return PassWithCredentials(pass, credentials)
}
