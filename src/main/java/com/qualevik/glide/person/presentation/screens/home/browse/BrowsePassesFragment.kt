package com.qualevik.glide.person.presentation.screens.home.browse

/**
 * This is a file-level constant, so it is visible only inside this file.
 */
private const val THRESHOLD = 1
