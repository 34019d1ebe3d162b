/*
 * Turns camera-screen actions into UI states for a face-capture screen. The view sends Action
 * values through postAction. Capture and Retake only toggle the camera preview. AnaliseImage
 * either accepts the frame at once or runs it through checkImage, which reads the face count from
 * the QualityResult. Every outcome goes to one private MutableLiveData, which observers read
 * through state.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.qualevik.sdk.face.QualityResult
import com.qualevik.sdk.face.YUV
import com.lantaren.lib.core.presentation.viewmodel.toImmutable

class CaptureFaceViewModel : ViewModel() {
    private val _state = MutableLiveData<State>()
    /**
     * Observers get a read-only view, so only this class can post new states.
     */
    var state: LiveData<State> = _state.toImmutable()

    fun postAction(action: Action) {
        when (action) {
            is Action.AnaliseImage -> {
                if (action.checkFace) {
                    // When checkFace is true the caller must supply a non-null qualityResult,
                    // because !! throws on null.
                    checkImage(action.capturedImage, action.qualityResult!!)
                } else {
                    _state.postValue(State.PreviewValid(action.capturedImage))
                }
            }
            Action.Capture -> {
                //stop camera preview
                _state.postValue(State.ShowCamera(false))
            }
            Action.Retake -> {
                //start camera preview
                _state.postValue(State.ShowCamera(true))
            }
        }
    }

    /**
     * Check order matters: a frame with zero faces reports NO_FACE, and only frames that have a
     * face reach the one-face test, so two faces give MULTIPLE_FACE and exactly one gives
     * PreviewValid.
     */
    private fun checkImage(capturedImage: YUV, qualityResult: QualityResult) {
        when {
            !qualityResult.hasFace() -> {
                _state.postValue(State.PreviewError(capturedImage, InvalidImageCode.NO_FACE))
            }

            !qualityResult.hasOneFaceOnly() -> {
                _state.postValue(
                    State.PreviewError(
                        capturedImage,
                        InvalidImageCode.MULTIPLE_FACE
                    )
                )
            }
            else -> {
                _state.postValue(State.PreviewValid(capturedImage))
            }
        }
    }

    sealed class State {
        data class ShowCamera(val startPreview: Boolean) : State()
        data class PreviewValid(val capturedImage: YUV) : State()
        data class PreviewError(val capturedImage: YUV, val errorCode: InvalidImageCode) : State()
    }

    sealed class Action {
        object Retake : Action()
        object Capture : Action()
        data class AnaliseImage(
            val capturedImage: YUV,
            val checkFace: Boolean,
            val qualityResult: QualityResult?
        ) : Action()
    }
}
