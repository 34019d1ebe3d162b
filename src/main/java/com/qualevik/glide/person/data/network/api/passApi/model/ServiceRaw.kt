/*
 * Holds one service record as Moshi reads it from JSON and converts it to the domain Pass.
 * Nullable properties mirror keys that the payload may omit or send as null.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.passes.model.Pass
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRaw(
    val credentialPolicy: CredentialPolicyRaw?,
    val createdDtm: String,
    val description: String,
    val icon: String?,
    val id: String,
    val identityPolicy: String,
    val lastUpdatedDtm: String,
    val name: String,
    val serviceProvider: ServiceProviderRaw,
    val status: String,
    val optionalInfo: ServiceOptionalInfoRaw?,
    val extendedName: String,
    val category: String?,
    val whenIsAddedTimestamp: String?
)

fun ServiceRaw.toDomain(): Pass = Pass(
    credentialPolicy = credentialPolicy?.toDomain(),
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
    instructions = optionalInfo?.instructions,
    optionInfo = optionalInfo.toDomain(),
    whenIsAddedTimestamp = whenIsAddedTimestamp
)
