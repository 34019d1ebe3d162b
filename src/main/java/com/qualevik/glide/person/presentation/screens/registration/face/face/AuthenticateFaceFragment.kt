/*
 * Lets the user take one still photo from the live camera feed, review it, and submit it for face
 * verification. The analyzer callback keeps the newest frame in a field. Pressing the shutter
 * stops the preview, runs a quality analysis on a copy of that frame and hands both to the view
 * model. The view model's state then picks one of three screens: live camera, error preview, or
 * valid preview with an accept button. Accepting sends the image and camera rotation to the
 * controller, and an inner listener turns its verdict into a message.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.qualevik.glide.person.R
import com.qualevik.sdk.authenticator.controller.AuthenticatorError
import com.qualevik.sdk.face.DaonFace
import com.qualevik.sdk.face.RecognitionResult
import com.qualevik.sdk.face.Result
import com.qualevik.sdk.face.YUV
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol
import com.lantaren.lib.core.presentation.setStatusBarColor
import com.lantaren.lib.core.utils.observeBy
import com.lantaren.lib.core.utils.toVisibility
import timber.log.Timber

class AuthenticateFaceFragment : BaseFaceFragment() {

    private val viewModel: CaptureFaceViewModel by viewModels()

    // Latest frame delivered by the analyzer, used when the shutter is pressed
    private var image: YUV? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied to a local so the null-safe call reads a single value; registration attempts
        // restart each time the fragment is created.
        val controller = controller
        controller?.resetRegistrationAttempts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Facing starts at 0 and is only ever flipped between 0 and 1 by the switch-camera button.
        facing = 0
        setShutterButton()
        setPreviewButtons()

        // Tied to the view lifecycle so state updates stop when the view is destroyed and resume
        // with the current state when it is recreated.
        viewModel.state.observeBy(viewLifecycleOwner) {
            parseState(it)
        }
    }

    private fun parseState(state: CaptureFaceViewModel.State) {

        when (state) {

            is CaptureFaceViewModel.State.ShowCamera -> {
                Timber.d("CAMERA: parse state camera $state")
                // The camera is restarted only when the state asks for it, but the take UI is
                // shown in every ShowCamera case.
                if (state.startPreview) {
                    startCameraPreview()
                }
                showTakeUI()
            }

            is CaptureFaceViewModel.State.PreviewError -> {
                showPreviewError(state)
            }

            is CaptureFaceViewModel.State.PreviewValid -> {
                showPreviewUI(state.capturedImage)
            }
        }
    }

    override fun onRecapture() {
        retakePhoto(RESUME_PROCESSING_DELAY_MILLIS)
    }

    private fun setPreviewButtons() {
        binding.previewGroup.btNeutralButton.setOnClickListener {
            viewModel.postAction(CaptureFaceViewModel.Action.Retake)
        }

        binding.previewGroup.btPositiveButton.setOnClickListener {
            enrollImage()
        }

        binding.ivSwitchCamera.setOnClickListener {
            // 1 - facing toggles the value: 0 becomes 1, 1 becomes 0. Capture and preview are torn
            // down before the preview starts again, so it is rebuilt with the new facing.
            facing = 1 - facing
            stopCapture()
            destroyPreview()
            startCameraPreview()
        }
    }

    override fun setShutterButton() {
        val ibShutter = binding.ibShutter

        // The shutter is hidden only when permission is missing and a camera error is set
        // together; either condition alone leaves it visible.
        ibShutter.visibility =
            if (!cameraPermissionGranted && cameraError) View.GONE else View.VISIBLE
        ibShutter.isEnabled = true

        ibShutter.setOnClickListener {
            Timber.d("JDOE : TAKE PHOTO")
            takePhoto()
        }
    }

    private fun setShooterVisibility(visible: Boolean) {
        // Posted to the main looper so callers on any thread can use it; the switch-camera icon is
        // hidden in both cases, even when visible is true.
        Handler(Looper.getMainLooper()).post {
            binding.ibShutter.visibility = toVisibility(visible)
            binding.ivSwitchCamera.visibility = toVisibility(false)
        }
    }

    override fun start() {
        super.start()
        // The take UI is shown straight away only when liveness is off and camera permission is
        // granted.
        if (controller != null && !controller!!.isLivenessEnabled && cameraPermissionGranted) {
            showTakeUI()
        }
    }

    override fun getCaptureFailedMessageId(): Int {
        return R.string.face_enroll_failed
    }

    override fun getCaptureSuccessMessageId(): Int {
        return R.string.face_enroll_complete
    }

    override fun onCheckFrame(faceFrame: FaceFrame) {

    }

    override fun onLivenessEvent(info: FaceControllerProtocol.LivenessEventInfo) {

    }

    override fun onImageAnalyzed(yuv: YUV, result: Result?, isQualityImage: Boolean) {
        Timber.d("JDOE onImageAnalyzed: ${result?.qualityResult}   $isQualityImage")
        // Overwritten on every frame whatever its quality, so the shutter uses the most recent
        // frame rather than the best one.
        this.image = yuv
    }

    private fun takePhoto() {
        stopCameraPreview()
        val yuv = image?.copy()
        if (yuv != null) {
            // A quality-only analyzer is created for each shot, and its quality result travels to
            // the view model with the frame.
            val face = DaonFace(this.requireActivity(), DaonFace.OPTION_QUALITY);
            val result = face.analyze(yuv)
            viewModel.postAction(
                CaptureFaceViewModel.Action.AnaliseImage(yuv, true, result.qualityResult)

            )
            Timber.d("CaptureImage  $yuv")
        } else {
            Timber.d("JDOE: TAKE IMAGE ERROR")
            // If no frame has arrived yet, a Retake is posted so the camera screen comes back
            // instead of an empty preview.
            viewModel.postAction(CaptureFaceViewModel.Action.Retake)
        }

    }

    private fun showPreviewUI(image: YUV) {
        val color = ContextCompat.getColor(requireContext(), R.color.windows_background_color)
        this.view?.setBackgroundColor(color)
        this.requireActivity().setStatusBarColor(color)

        binding.overlay.isEnabled = false
        setInfoVisibility(false)
        // The quality indicator is shown full for a valid preview and set to 0 for an error
        // preview.
        setQualityIndicatorProgress(100)
        setShooterVisibility(false)
        showPreviewButtons(true, getString(R.string.content_selfie_description))
    }

    private fun showPreviewError(state: CaptureFaceViewModel.State.PreviewError) {
        Timber.d("showPreviewError: ${controller?.currentRegAttempt}")
        // Every error preview counts as one failed registration attempt; the logs around it show
        // the counter before and after.
        controller?.notifyFailedRegistrationAttempt()
        Timber.d("showPreviewError: ${controller?.currentRegAttempt}")

        val color = ContextCompat.getColor(requireContext(), R.color.windows_background_color)
        this.view?.setBackgroundColor(color)
        this.requireActivity().setStatusBarColor(color)

        binding.overlay.isEnabled = false
        setInfoVisibility(false)
        setQualityIndicatorProgress(0)
        setShooterVisibility(false)
        // The accept button is hidden here, so Retake is the only way forward from an error.
        showPreviewButtons(true, getErrorText(state.errorCode), false)

    }

    /**
     * The when covers all three codes, so a new InvalidImageCode value will not compile until it
     * is handled here.
     */
    private fun getErrorText(errorCode: InvalidImageCode): String =
        when (errorCode) {
            InvalidImageCode.NO_FACE -> getString(R.string.enroll_face_title_not_detected)
            InvalidImageCode.MULTIPLE_FACE -> getString(R.string.enroll_face_title_several_faces_detected)
            InvalidImageCode.OTHER -> getString(R.string.enroll_face_description_unknown_reason)
        }

    private fun showTakeUI() {
        val color = ContextCompat.getColor(requireContext(), R.color.darkBlueGray)
        this.view?.setBackgroundColor(color)
        this.requireActivity().setStatusBarColor(color)

        binding.overlay.isEnabled = true
        setInfoVisibility(true)
        setQualityIndicatorVisibility(false)
        setShooterVisibility(true)
        showPreviewButtons(false)
    }


    private fun showPreviewButtons(
        visible: Boolean,
        descriptionText: String? = null,
        enableAccept: Boolean = true
    ) {
        // Called with no description when hiding, which leaves the text view empty.
        binding.previewGroup.tvResultDescription.setText(descriptionText)
        binding.previewGroup.root.visibility = toVisibility(visible)
        binding.previewGroup.btPositiveButton.visibility = toVisibility(enableAccept)
    }

    private fun retakePhoto() {
        viewModel.postAction(CaptureFaceViewModel.Action.Retake)
    }

    /**
     * Waits delayMillis before posting Retake; onRecapture uses this with
     * RESUME_PROCESSING_DELAY_MILLIS.
     */
    private fun retakePhoto(delayMillis: Int) {
        Handler().postDelayed({
            retakePhoto()
        }, delayMillis.toLong())
    }

    private fun enrollImage() {
        val state = viewModel.state.value
        // The accept button does nothing unless the current state is PreviewValid, so its captured
        // image is the only one ever submitted.
        if (state is CaptureFaceViewModel.State.PreviewValid) {
            // The buttons are hidden and the busy and wait indicators set before the controller
            // call, so the user cannot accept twice while verification runs.
            showPreviewButtons(false)
            setBusy(true)
            reportAuthenticationInProgress()
            onAuthenticateWait(true)
            val controller = controller

            controller?.authenticateImage(
                state.capturedImage,
                cameraRotationDegrees,
                VerifyResultListener()
            )
        }
    }

    private fun reportAuthenticationInProgress() {
        showMessage(R.string.face_verify, false)
    }

    private inner class VerifyResultListener :
        FaceControllerProtocol.VerifyResultListener {
        override fun onVerifyResult(
            errorCode: Int,
            result: RecognitionResult,
            collectedImage: YUV
        ) {
            // An error code of 0 means success; on success a message appears only if the score or
            // face flag is set, and the score message also shows the recognition threshold.
            if (errorCode == 0) {
                if (controller?.isShowScore == true) {
                    val message = getString(
                        R.string.face_verify_complete_with_score,
                        result.score,
                        controller?.recognitionThreshold
                    )
                    showMessage(message, false)
                } else if (controller?.isShowFace == true) {
                    showMessage(R.string.face_verify_complete, false)
                }
            } else {
                // On failure the controller is told to finish with an AuthenticatorError first,
                // then the failure message is shown, with the score when the score flag is set.
                controller?.completeCaptureWithError(AuthenticatorError(errorCode))
                if (controller?.isShowScore == true) {
                    val message = getString(
                        R.string.face_verify_failed_with_score,
                        result.score,
                        controller?.recognitionThreshold
                    )
                    showMessage(message, false)
                } else {
                    showMessage(R.string.face_verify_failed, false)
                }
            }
        }
    }
}
