package com.qualevik.glide.person.presentation.screens.registration.face

/**
 * File-private keys, so only this file writes and reads these extras.
 */
private const val CAPTURED_IMAGE_PATH = "captured_image_path"
private const val CAPTURE_FRAG_EXTRA = "capture_frag_extra"
