/*
 * Declares the document credential wrapper and extension functions that turn domain credential
 * lists into response objects, keeping order and size.
 */
package com.qualevik.glide.person.domain.credential.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredential
import com.qualevik.glide.person.domain.mydocuments.model.BiometricCredential

@JsonClass(generateAdapter = true)
data class DocumentCredentialResponse(
    val documentCredentials: List<DocumentCredentialResponseItem>
) : Serializable

/**
 * Builds one item per credential from its sub-category type and JWT, in list order. An empty input
 * gives an empty response.
 */
fun List<AttributeCredential>.toAttributeCredentialResponse(): AttributeCredentialResponse {
    val list = this.map { AttributeCredentialResponseItem(it.subCat.type, it.jwt) }.toMutableList()
    return AttributeCredentialResponse(list)
}

/**
 * Works like the attribute version: the sub-category type becomes the item type, and the JWT
 * becomes the credential string.
 */
fun List<BiometricCredential>.toBiometricCredentialResponse(): BiometricCredentialResponse {
    val list = this.map { BiometricCredentialResponseItem(it.subCat.type, it.jwt) }.toMutableList()
    return BiometricCredentialResponse(list)
}
