/*
 * Models the face check screen's states as a closed set: three stateless singletons and an Error
 * case that keeps the bitmap, its BitmapAnaliseResult and an isCapture flag.
 */
package com.qualevik.glide.person.presentation.screens.facechecker

import android.graphics.Bitmap
import com.qualevik.glide.person.presentation.utils.BitmapAnaliseResult

sealed class CheckFaceUiMode {
    object Idle: CheckFaceUiMode()
    object Loading: CheckFaceUiMode()
    object Preview: CheckFaceUiMode()
    data class Error(val bitmap: Bitmap, val result: BitmapAnaliseResult, val isCapture: Boolean): CheckFaceUiMode()
}
