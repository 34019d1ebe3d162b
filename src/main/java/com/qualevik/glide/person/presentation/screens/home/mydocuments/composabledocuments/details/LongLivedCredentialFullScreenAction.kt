/*
 * A full-screen click handler for a long-lived credential. It sends the image of the pager's
 * current page to onFullScreenClicked; for example, page 1 sends images[1].
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import com.google.accompanist.pager.PagerState

internal class LongLivedCredentialFullScreenAction(
    private val onFullScreenClicked: (String) -> Unit,
    private val longLivedCredentialDocumentItem: LongLivedCredentialDocumentItem,
    private val pagerState: PagerState
): () -> Unit {

    override operator fun invoke() {
        onFullScreenClicked(longLivedCredentialDocumentItem.images[pagerState.currentPage])
    }
}
