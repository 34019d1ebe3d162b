/*
 * Holds a biometric credential whose category defaults to BIOMETRIC; only the jwt is required.
 */
package com.qualevik.glide.person.domain.mydocuments.model

data class BiometricCredential (
    val cat: DocumentType = DocumentType.BIOMETRIC,
    val subCat: BiometricCredentialType,
    val dataType: String? = null,
    val data: String? = null,
    val jwt: String
)
