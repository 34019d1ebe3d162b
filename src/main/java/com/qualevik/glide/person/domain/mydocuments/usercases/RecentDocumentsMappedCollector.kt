/*
 * Maps each emitted list of credentials into at most three DocumentItems and passes them to the
 * wrapped collector; RecentDocumentsMappedFlow creates one per collect call. Input order is kept,
 * and an empty list is passed on as an empty list.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toDocumentCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.toLongLivedCredentialDocumentItem
import com.qualevik.glide.person.domain.passes.model.Credential
import kotlinx.coroutines.flow.FlowCollector

internal class RecentDocumentsMappedCollector(
    private val collector: FlowCollector<List<DocumentItem>>
) : FlowCollector<List<Credential>> {

    override suspend fun emit(value: List<Credential>) {
        // Only the first three credentials are mapped
        val data = value.take(3).map {
            // Picks the mapper for each credential, so five credentials give three items and two
            // credentials give two. Long-lived ones use the long-lived mapper and all others the
            // document mapper.
            if (it.isLongLivedCredential) {
                it.toLongLivedCredentialDocumentItem()
            } else {
                it.toDocumentCredentialDocumentItem()
            }
        }

        collector.emit(data)
    }
}
