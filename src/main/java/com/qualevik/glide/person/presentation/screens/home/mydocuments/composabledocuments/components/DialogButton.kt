package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

/**
 * A dialog button: its label and what a tap does.
 */
data class DialogButton(
    val text: String,
    val onClick: () -> Unit
)
