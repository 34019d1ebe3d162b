package com.qualevik.glide.person.presentation.screens.compose

// Default image click handler that ignores the click.
internal object CarouselNoOpClick : (String) -> Unit {
    /**
     * Nothing to do; the object is shared so every default use is the same instance.
     */
    override fun invoke(it: String) {
    }
}
