/*
 * Exposes a cold Flow of recent documents. It takes the store's document-only credential flow and
 * wraps it in RecentDocumentsMappedFlow, so every emitted list is cut down to at most three
 * DocumentItems.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import com.qualevik.glide.person.domain.mydocuments.MyDocumentsLocalStore
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.lantaren.lib.core.domain.flow.BaseInteractorFlow
import javax.inject.Inject
import kotlin.Unit
import kotlinx.coroutines.flow.Flow

class GetRecentDocumentsUseCase @Inject constructor(
    private val myDocumentsLocalStore: MyDocumentsLocalStore
) : BaseInteractorFlow<Unit, List<DocumentItem>>() {

    override suspend fun buildExecute(params: Unit): Flow<List<DocumentItem>> {
        // The store flow is only obtained here; no list is read until collection.
        val documentFlow = myDocumentsLocalStore.getDocumentOnlyCredentials()
        return RecentDocumentsMappedFlow(documentFlow)
    }
}
