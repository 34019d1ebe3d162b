/*
 * Holds the stored form of a credential type: timestamps kept as text, display strings, an
 * embedded provider, issuance settings and optional extra labels.
 */
package com.qualevik.glide.person.data.local.db.entity

import com.qualevik.glide.person.domain.passes.model.WebPageIssuance

/**
 * Only optionalInfo may be null; every other field must be present.
 */
data class CredentialsTypeEntity(
    val id: String,
    val createdDtm: String,
    val description: String,
    val icon: String,
    val lastUpdatedDtm: String,
    val name: String,
    val extendedName: String,
    val credentialProvider: CredentialProviderEmbedded,
    val webPageIssuance: WebPageIssuance,
    val status: String,
    val href: String,
    val optionalInfo: OptionalInfoEntity?
)
