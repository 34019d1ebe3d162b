/*
 * Holds the face check screen's state across configuration changes: an observable uiState that
 * starts at Idle, plus plain, non-observed fields for a bitmap and a camera file path and Uri.
 */
package com.qualevik.glide.person.presentation.screens.facechecker

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CheckFaceViewModel: ViewModel() {
    val uiState = MutableLiveData<CheckFaceUiMode>(CheckFaceUiMode.Idle)
    var savedBitmap: Bitmap? = null
    var cameraFilePath: String? = null
    var cameraUri: Uri? = null
}
