/*
 * Holds an attribute credential whose category defaults to ATTRIBUTE; only the jwt is required.
 */
package com.qualevik.glide.person.domain.mydocuments.model

data class AttributeCredential(
    val cat: DocumentType = DocumentType.ATTRIBUTE,
    val subCat: AttributeCredentialType,
    val dataType: String? = null,
    val data: String? = null,
    val jwt: String
)
