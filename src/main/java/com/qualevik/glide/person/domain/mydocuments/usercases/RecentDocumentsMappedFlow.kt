/*
 * Presents a Flow of credential lists as a Flow of DocumentItem lists. Each collect subscribes
 * upstream once through a new RecentDocumentsMappedCollector, which trims and maps every list.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.domain.passes.model.Credential
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecentDocumentsMappedFlow(
    private val flow: Flow<List<Credential>>
) : Flow<List<DocumentItem>> {
    override suspend fun collect(collector: FlowCollector<List<DocumentItem>>) {
        flow.collect(RecentDocumentsMappedCollector(collector))
    }
}
