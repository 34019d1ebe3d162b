/*
 * Given a document id, returns a cold Flow of DocumentResult. It asks MyDocumentsLocalStore for
 * that document's credential-list flow and wraps it in DocumentWithCredentialsMappedFlow. Each
 * upstream list becomes one DocumentResult only when the returned flow is collected.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.DocumentResult
import com.lantaren.lib.core.domain.flow.BaseInteractorFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDocumentWithAssociateCredentialsUseCaseFlow @Inject constructor(
    private val myDocumentsLocalStore: MyDocumentsLocalStore
) : BaseInteractorFlow<String, DocumentResult>() {

    override suspend fun buildExecute(id: String): Flow<DocumentResult> {
        return getDocumentWithCredentials(id)
    }

    private suspend fun getDocumentWithCredentials(id: String): Flow<DocumentResult> {
        // Only the store call happens here; mapping of the credentials waits until the flow is
        // collected.
        val documentFlow = myDocumentsLocalStore.getDocumentCredentialWithAssociateCredentialsFlow(id)
        return DocumentWithCredentialsMappedFlow(documentFlow)
    }
}
