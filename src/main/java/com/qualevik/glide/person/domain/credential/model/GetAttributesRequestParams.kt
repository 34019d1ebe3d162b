/*
 * Holds a document credential id and the list of AttributeCredentialType values asked for;
 * Serializable, and mapped to JSON by GetAttributesRequestParamsJsonAdapter.
 */
package com.qualevik.glide.person.domain.credential.model

import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialType
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetAttributesRequestParams(
    val documentCredentialId: String,
    val attributeTypes: List<AttributeCredentialType>
) : Serializable
