/*
 * Immutable error code and redirect URL pair that Moshi reads and writes through a generated
 * adapter.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AuthenticationResponse (
    val errorCode: Int,
    val redirectUrl: String
) : Serializable
