/*
 * Bundles one document credential with its attribute and biometric credential lists into a single
 * value, and implementing DocumentResult lets it be passed wherever a DocumentResult is expected.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.BiometricCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialItem

data class FullDocumentCredentials(
    val documentCredentialItem: DocumentCredentialItem,
    val attributeCredentialList: List<AttributeCredentialDocumentItem>,
    val biometricCredentialList: List<BiometricCredentialDocumentItem>
) : DocumentResult
