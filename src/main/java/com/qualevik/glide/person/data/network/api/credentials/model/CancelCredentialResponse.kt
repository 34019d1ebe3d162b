package com.qualevik.glide.person.data.network.api.credentials.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * For Moshi parse.
 */
@JsonClass(generateAdapter = true)
data class CancelCredentialResponse(

    @Json(name = "status")
    val status: String,

    @Json(name = "notBeforeDtm")
    val notBeforeDtm: Long,

    @Json(name = "id")
    val id: String,

    @Json(name = "cid")
    val cid: String,

    @Json(name = "eid")
    val eid: String,

    @Json(name = "expiringDtm")
    val expiringDtm: Long,

    @Json(name = "credentialProviderName")
    val credentialProviderName: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "credentialTypeName")
    val credentialTypeName: String,

    @Json(name = "issuer")
    val issuer: String,

    @Json(name = "subject")
    val subject: String,

    @Json(name = "claims")
    val claims: String
)
