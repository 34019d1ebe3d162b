/*
 * One attribute credential, holding a type string and its JWT. Both fields are required and
 * non-null.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AttributeCredentialResponseItem(
    val type: String,
    val jwt: String
) : Serializable
