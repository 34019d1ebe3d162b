package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

/**
 * A credential type as the server describes it; only optionalInfo may be absent.
 */
@JsonClass(generateAdapter = true)
data class CredentialTypeRaw(
    val createdDtm: String,
    val credentialProvider: CredentialProviderRaw,
    val description: String,
    val icon: String,
    val id: String,
    val issuanceService: IssuanceServiceRaw,
    val lastUpdatedDtm: String,
    val name: String,
    val status: String,
    val supportedServiceProviders: List<String>,
    val visibility: String,
    val extendedName: String,
    val href: String,
    val optionalInfo: OptionalInfoRaw?
)
