/*
 * Moshi-generated wrapper around the list of returned attribute credentials. It is also
 * Serializable, so it can be passed where java.io.Serializable is required.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AttributeCredentialResponse(
    val attributeCredentials: List<AttributeCredentialResponseItem>
) : Serializable
