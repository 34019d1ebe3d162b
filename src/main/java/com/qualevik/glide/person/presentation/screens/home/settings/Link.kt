package com.qualevik.glide.person.presentation.screens.home.settings

/**
 * A menu entry made of a string-resource label, the URL it opens, and an optional drawable icon.
 */
data class Link(
    val textResource: Int,
    val linkURL: String,
    val iconResource: Int? = null
)
