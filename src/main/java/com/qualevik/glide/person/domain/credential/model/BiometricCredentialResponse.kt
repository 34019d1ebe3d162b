/*
 * Wraps the list of biometric credential items that Moshi reads and writes as one JSON object.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BiometricCredentialResponse(
    val biometricCredentials: List<BiometricCredentialResponseItem>
) : Serializable
