/*
 * Builds the list of documents shown to the user from two local flows. combine emits a new list
 * whenever either the long-lived credentials or the document credentials change, once both flows
 * have emitted at least once. Document credentials come first in the list, followed by the
 * long-lived ones.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentType
import com.qualevik.glide.person.domain.mydocuments.model.toDocumentCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toDocumentItem
import com.lantaren.lib.core.domain.flow.BaseInteractorFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetAllDocumentsUseCase @Inject constructor(
    private val myDocumentsLocalStore: MyDocumentsLocalStore,
) : BaseInteractorFlow<Unit, List<DocumentItem>>() {

    override suspend fun buildExecute(params: Unit): Flow<List<DocumentItem>> {

        return combine(
            myDocumentsLocalStore.getLongLivedCredentialsFlow(),
            myDocumentsLocalStore.getDocumentCredentialsFlow()
        ) { longLivedCredentials, documentCredentials ->
            val documents = mutableListOf<DocumentItem>()
            // Keeps only entries whose cat equals the DOCUMENT type, so attribute or biometric
            // entries in the same flow never appear here.
            documents.addAll(documentCredentials.filter {
                it.cat == DocumentType.DOCUMENT.type
            }.map {
                it.toDocumentCredentialDocumentItem()
            })

            documents.addAll(longLivedCredentials.map { it.toDocumentItem() })


            documents
        }
    }
}
