/*
 * Pairs a credential string with its type, mapped to JSON through a generated adapter.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BiometricCredentialResponseItem(
    val type: String,
    val credential: String
) : Serializable
