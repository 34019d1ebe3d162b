/*
 * An image click handler that forwards the image string unchanged to
 * MyDocumentDetailsViewModel.navigateToFullScreenView, the same as OpenFullScreenPreviewAction.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel

internal class OpenFullScreenImageAction(
    private val myDocumentDetailsViewModel: MyDocumentDetailsViewModel
): (String) -> Unit {
    override fun invoke(image: String) {
        myDocumentDetailsViewModel.navigateToFullScreenView(image = image)
    }
}
