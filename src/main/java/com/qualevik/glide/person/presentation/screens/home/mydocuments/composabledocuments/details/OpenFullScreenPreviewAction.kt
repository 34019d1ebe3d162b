/*
 * A preview click handler that passes the image string to
 * MyDocumentDetailsViewModel.navigateToFullScreenView. Because invoke is an operator, callers use
 * an instance like a function.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.MyDocumentDetailsViewModel

internal class OpenFullScreenPreviewAction(
    private val myDocumentDetailsViewModel: MyDocumentDetailsViewModel
): (String)-> Unit {

    override operator fun invoke(image : String) {
        myDocumentDetailsViewModel.navigateToFullScreenView(image = image)
    }
}
