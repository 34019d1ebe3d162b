package com.qualevik.glide.person.presentation.screens.home.companion.add

// Request code used when picking an image
private const val REQUEST_IMAGE = 124
