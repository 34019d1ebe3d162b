/*
 * Holds a document credential id and the biometric types requested for it, read and written as
 * JSON through Moshi and also Serializable.
 */
package com.qualevik.glide.person.domain.credential.model

import com.qualevik.glide.person.domain.mydocuments.model.BiometricCredentialType
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RequestBiometricsRequestParams(
    val documentCredentialId: String,
    val biometricTypes: List<BiometricCredentialType>
) : Serializable
