/*
 * Outcome of face-crop analysis: the cropped bitmap on success, or no faces, several faces, or any
 * other failure.
 */
package com.qualevik.glide.person.presentation.utils

import android.graphics.Bitmap

sealed class BitmapAnaliseResult {
    data class Success(
        val bitmap: Bitmap
    ) : BitmapAnaliseResult()

    object ErrorSeveralFaces : BitmapAnaliseResult()
    object ErrorUnknownReason : BitmapAnaliseResult()
    object ErrorNoFaces : BitmapAnaliseResult()
}
