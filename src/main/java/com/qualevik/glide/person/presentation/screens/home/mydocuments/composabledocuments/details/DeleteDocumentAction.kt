/*
 * A callable that asks MyDocumentDetailsViewModel to delete the document with the given credential
 * id.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel

internal class DeleteDocumentAction(
    private val credentialId: String?,
    private val myDocumentDetailsViewModel: MyDocumentDetailsViewModel
): () -> Unit {

    override fun invoke() {
        // When credentialId is null, the call does nothing and no request reaches the view model.
        credentialId?.let { myDocumentDetailsViewModel.deleteDocument(it) }
    }
}
