package com.qualevik.glide.person.presentation.screens.compose

// Forwards a click on a carousel page to the handler with that page's image.
internal class CarouselImageClick(
    private val onImageClicked: (String) -> Unit,
    private val imageList: List<String>,
    private val page: Int
) : () -> Unit {
    /**
     * Throws IndexOutOfBoundsException if page is outside imageList's range.
     */
    override fun invoke() {
        onImageClicked(imageList[page])
    }
}
