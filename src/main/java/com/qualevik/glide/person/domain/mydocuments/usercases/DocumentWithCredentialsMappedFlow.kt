/*
 * Presents a Flow of credential lists as a Flow of DocumentResult. Nothing runs until it is
 * collected. Each collect subscribes upstream once and maps every list through a new
 * DocumentWithCredentialsMappedCollector.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.DocumentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentWithCredentialsMappedFlow(
    private val flow: Flow<List<Credential>>
) : Flow<DocumentResult> {
    override suspend fun collect(collector: FlowCollector<DocumentResult>) {
        flow.collect(DocumentWithCredentialsMappedCollector(collector))
    }
}
