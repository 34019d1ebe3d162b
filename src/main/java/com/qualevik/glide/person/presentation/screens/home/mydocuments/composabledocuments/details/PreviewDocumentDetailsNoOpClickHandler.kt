/*
 * A click handler that ignores the image string and does nothing.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details

internal object PreviewDocumentDetailsNoOpClickHandler: (String) -> Unit {

    override operator fun invoke(it : String) = Unit
}
