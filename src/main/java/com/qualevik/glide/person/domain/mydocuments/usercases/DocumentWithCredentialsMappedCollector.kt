/*
 * Turns each emitted list of credentials into exactly one DocumentResult for the wrapped
 * collector; DocumentWithCredentialsMappedFlow creates one of these per collect call. If the first
 * credential is long-lived, only that credential is mapped. Otherwise every credential is sorted
 * by its cat into document, attribute and biometric lists, which then form a
 * FullDocumentCredentials. An empty list makes the first() call throw NoSuchElementException
 * before anything is emitted.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.BiometricCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentType
import com.qualevik.glide.person.domain.mydocuments.model.toAttributeCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toBiometricCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toDocumentCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toLongLivedCredentialDocumentItem
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.DocumentResult
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.FullDocumentCredentials
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentWithCredentialsMappedCollector(
    private val collector: FlowCollector<DocumentResult>
) : FlowCollector<List<Credential>> {

    override suspend fun emit(value: List<Credential>) {
        // A long-lived credential is shown on its own; otherwise the credentials are grouped by category
        val data = if (value.first().isLongLivedCredential) {
            value.first().toLongLivedCredentialDocumentItem()
        } else {
            val listOfAttributeCred = mutableListOf<AttributeCredentialDocumentItem>()
            val listOfBiometricCred = mutableListOf<BiometricCredentialDocumentItem>()
            val listOfDocumentCred = mutableListOf<DocumentCredentialItem>()
            value.forEach {
                // The three checks are independent ifs rather than a when, and a credential whose
                // cat matches none of the three types is dropped.
                if (it.cat == DocumentType.ATTRIBUTE.type) {
                    listOfAttributeCred.add(it.toAttributeCredentialDocumentItem())
                }
                if (it.cat == DocumentType.BIOMETRIC.type) {
                    listOfBiometricCred.add(it.toBiometricCredentialDocumentItem())
                }
                if (it.cat == DocumentType.DOCUMENT.type) {
                    listOfDocumentCred.add(it.toDocumentCredentialDocumentItem())
                }
            }

            // The head item is the first DOCUMENT credential in list order, and any later document
            // credentials are discarded. With no document credential, first() throws. For example,
            // [attribute, document A, document B] gives head A with one attribute item.
            FullDocumentCredentials(
                listOfDocumentCred.first(),
                listOfAttributeCred,
                listOfBiometricCred
            )
        }
        // Suspends until the downstream collector has handled the value, so upstream waits for
        // each list.
        collector.emit(data)
    }
}
