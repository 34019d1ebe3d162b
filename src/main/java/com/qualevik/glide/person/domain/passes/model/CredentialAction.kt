/*
 * Pairs an add or remove instruction with the credential it applies to, read from the JSON keys
 * "type" and "credential".
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CredentialAction(

    @Json(name = "type")
    val type: CredentialActionType,

    @Json(name = "credential")
    val credentialRaw: CredentialRaw

) : Parcelable
