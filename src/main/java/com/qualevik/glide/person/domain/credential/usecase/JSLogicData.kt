/*
 * A Moshi-serialised record of one credential's id, type, status, issuer, subject and claims.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.squareup.moshi.JsonClass

/**
 * Omitted optional names and claims fall back to null and an empty map.
 */
@JsonClass(generateAdapter = true)
data class JSLogicData(
    val id: String,
    val type: String,
    val notBeforeDtm: Long,
    val expiringDtm: Long,
    val status: String,
    val issuer: String,
    val subject: String,
    val credentialTypeName: String? = null,
    val credentialProviderName: String? = null,
    val claims: Map<String, Any> = emptyMap(),
)
