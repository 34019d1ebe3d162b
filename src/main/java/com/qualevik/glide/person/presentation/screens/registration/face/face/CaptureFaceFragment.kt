/*
 * Runs a face photo capture for enrollment, from live camera preview through a quality check to
 * handing back a rotated bitmap. onCreate may set the controller, onViewCreated picks the starting
 * camera, wires the buttons and observes the view model. The shutter takes the newest analyzed
 * frame, scores its quality and posts it to the view model, whose ShowCamera, PreviewValid or
 * PreviewError states parseState turns into the matching UI. Accepting a valid preview sends the
 * image to the controller, and EnrolResultListener either delivers the result to onEnrollFinished
 * or shows a message and returns to the camera after a delay.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.facechecker.AllowedCameras
import com.qualevik.glide.person.presentation.screens.registration.face.contoller.ClientFaceController
import com.qualevik.sdk.face.DaonFace
import com.qualevik.sdk.face.Result
import com.qualevik.sdk.face.YUV
import com.qualevik.sdk.faceauthenticator.YUVTools
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lantaren.lib.core.presentation.setStatusBarColor
import com.lantaren.lib.core.utils.observeBy
import com.lantaren.lib.core.utils.toVisibility
import timber.log.Timber

class CaptureFaceFragment : BaseFaceFragment() {
    private val viewModel: CaptureFaceViewModel by viewModels()
    private val captureFaceArgs: CaptureFaceArgs by lazy {
        // Without arguments, as when the SDK builds it from CustomCaptureFragmentFactory, it falls
        // back to rear camera only with face checking on, and onEnrollFinished stays unset.
        arguments?.getParcelable<CaptureFaceArgs>(CAPURE_FACE_ARGS) ?: CaptureFaceArgs(true, AllowedCameras.REAR_ONLY,
            isCheckFace = true)
    }
    /**
     * Set only by newInstance and kept in memory, not in the arguments, so it is null on any
     * instance built another way and success then delivers nothing.
     */
    private var onEnrollFinished: ((Bitmap, Result) -> Unit)? = null

    /**
     * Newest frame from onImageAnalyzed; it is overwritten on each frame and is not cleared
     * anywhere in this class.
     */
    private var image: YUV? = null

    companion object {
        private const val CAPURE_FACE_ARGS = "capture_face_args"

        fun newInstance(args: CaptureFaceArgs, onEnrollFinished: (Bitmap, Result) -> Unit) =
            CaptureFaceFragment().also {
                it.onEnrollFinished = onEnrollFinished
                it.arguments = Bundle().apply {
                    putParcelable(CAPURE_FACE_ARGS, args)
                    // The "extra.type" string goes into the same bundle next to the parcelled
                    // args.
                    putString("extra.type", "STANDARD")
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When FIDO registration is enabled, no controller is built here, so controller keeps
        // whatever value the base class gives it.
        if (!captureFaceArgs.fidoRegistrationEnabled) {
            controller = ClientFaceController(true).apply { initialize(requireContext(), Bundle().apply {
                // The controller is initialized with a fresh bundle whose
                // "extra.authentication.mode" is "ENROL".
                putString("extra.authentication.mode", "ENROL")
            }) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts at 1 only when both cameras are allowed, otherwise at 0; the switch button then
        // flips it with 1 - facing, so 1 becomes 0 and 0 becomes 1.
        facing = if (captureFaceArgs.allowedCameras == AllowedCameras.BOTH) 1 else 0
        setShutterButton()
        setPreviewButtons()
        viewModel.state.observeBy(viewLifecycleOwner, ::parseState)
    }

    private fun parseState(state: CaptureFaceViewModel.State) {
        when (state) {
            is CaptureFaceViewModel.State.ShowCamera -> {
                Timber.d("CAMERA: parse state camera $state")
                if (state.startPreview) {
                    startCameraPreview()
                }
                showTakeUI()
            }
            is CaptureFaceViewModel.State.PreviewValid -> showPreviewUI(state.capturedImage)
            is CaptureFaceViewModel.State.PreviewError -> showPreviewError(state)
        }
    }

    private fun setPreviewButtons() {
        binding.previewGroup.btNeutralButton.setOnClickListener {
            viewModel.postAction(CaptureFaceViewModel.Action.Retake)
        }
        binding.previewGroup.btPositiveButton.setOnClickListener {
            enrollImage()
        }

        binding.ivSwitchCamera.setOnClickListener {
            // Toggle between the two cameras
            facing = 1 - facing
            // The capture and the preview are torn down before the preview is started again with
            // the new facing value.
            stopCapture()
            destroyPreview()
            startCameraPreview()
        }
    }

    override fun setShutterButton() = with(binding.ibShutter) {
        // The button is hidden only when permission is missing and there is also a camera error;
        // either condition on its own leaves it visible.
        visibility = if (!cameraPermissionGranted && cameraError) View.GONE else View.VISIBLE
        isEnabled = true
        setOnClickListener { takePhoto() }
    }

    override fun start() {
        super.start()
        // A null isLivenessEnabled fails the == false test, so the take UI is shown only when
        // liveness is known to be off and the camera permission has been granted.
        if (controller != null && controller?.isLivenessEnabled == false && cameraPermissionGranted) {
            showTakeUI()
        }
    }

    override fun onImageAnalyzed(yuv: YUV, result: Result?, isQualityImage: Boolean) {
        Timber.d("BRANDT onImageAnalyzed: ${result?.qualityResult}   $isQualityImage")
        image = yuv
    }

    private fun takePhoto() {
        // The preview is stopped before the image is chosen.
        stopCameraPreview()
        // Prefers the last analyzed frame and asks the controller to capture one only when no
        // frame has arrived yet.
        val image = this.image ?: controller?.captureImage()
        if (image != null) {
            // A new DaonFace quality analyzer is built on each tap; its quality result goes to the
            // view model together with isCheckFace, and the view model picks the next state.
            var qualityResult = DaonFace(requireActivity(), DaonFace.OPTION_QUALITY).analyze(image).qualityResult
            viewModel.postAction(
                CaptureFaceViewModel.Action.AnaliseImage(
                    image,
                    captureFaceArgs.isCheckFace,
                    qualityResult
                )
            )
            Timber.d("CaptureImage  $image")
        } else {
            FirebaseCrashlytics.getInstance().log("Calling com.qualevik.sdk.face.YUV com.qualevik.sdk.face.YUV.copy() on a null object")
            // When both sources give null, nothing is posted and the camera error is shown with
            // code 1.
            showCameraError(getString(R.string.capturing_image_internal_error), 1)
        }
    }

    private fun showPreviewUI(image: YUV) {
        val color = ContextCompat.getColor(requireContext(), R.color.windows_background_color)
        view?.setBackgroundColor(color)
        requireActivity().setStatusBarColor(color)
        binding.overlay.isEnabled = false
        setInfoVisibility(false)
        // A valid preview fills the quality indicator to 100 and keeps the accept button, while
        // showPreviewError sets it to 0 and hides accept, so only retake remains.
        setQualityIndicatorProgress(100)
        setShooterVisibility(false)
        showPreviewButtons(
            true,
            getString(R.string.content_selfie_description),
        )
    }

    private fun showPreviewError(state: CaptureFaceViewModel.State.PreviewError) {
        val color = ContextCompat.getColor(requireContext(), R.color.windows_background_color)
        view?.setBackgroundColor(color)
        requireActivity().setStatusBarColor(color)
        binding.overlay.isEnabled = false
        setInfoVisibility(false)
        setQualityIndicatorProgress(0)
        setShooterVisibility(false)
        showPreviewButtons(
            true,
            getErrorText(state.errorCode),
            enableAccept = false
        )
    }

    private fun getErrorText(errorCode: InvalidImageCode): String {
        val textRes = when (errorCode) {
            InvalidImageCode.NO_FACE -> R.string.enroll_face_title_not_detected
            InvalidImageCode.MULTIPLE_FACE -> R.string.enroll_face_title_several_faces_detected
            InvalidImageCode.OTHER -> R.string.enroll_face_description_unknown_reason
        }
        return getString(textRes)
    }

    private fun showTakeUI() {
        val color = ContextCompat.getColor(requireContext(), R.color.darkBlueGray)
        view?.setBackgroundColor(color)
        requireActivity().setStatusBarColor(color)
        binding.overlay.isEnabled = true
        setInfoVisibility(true)
        setQualityIndicatorVisibility(false)
        setShooterVisibility(true)
        showPreviewButtons(false)
    }

    /**
     * Calling it with only visible set clears the description text and brings the accept button
     * back for the next preview.
     */
    private fun showPreviewButtons(
        visible: Boolean,
        descriptionText: String? = null,
        enableAccept: Boolean = true
    ) {
        binding.previewGroup.tvResultDescription.text = descriptionText
        binding.previewGroup.root.visibility = visible.toVisibility()
        binding.previewGroup.btPositiveButton.visibility = enableAccept.toVisibility()
    }

    private fun retakePhoto() {
        viewModel.postAction(CaptureFaceViewModel.Action.Retake)
    }

    private fun retakePhoto(delayMillis: Int) {
        // The delayed retake goes to the Looper of the calling thread and posts Retake, so the
        // view model brings the camera state back.
        Handler().postDelayed({
            retakePhoto()
        }, delayMillis.toLong())
    }

    private fun enrollImage() {
        // It acts only while the current state is PreviewValid; taps in any other state are
        // ignored.
        val state = viewModel.state.value
        if (state is CaptureFaceViewModel.State.PreviewValid) {
            showPreviewButtons(false)
            setBusy(true)
            if (captureFaceArgs.isCheckFace) {
                // With face checking on, the image is registered together with the current camera
                // rotation; the completeImage branch passes no rotation.
                controller?.registerImage(
                    state.capturedImage,
                    cameraRotationDegrees,
                    EnrolResultListener()
                )
            } else {
                (controller as ClientFaceController?)?.completeImage(
                    state.capturedImage,
                    EnrolResultListener()
                )
            }
        }
    }

    override fun onRecapture() {
        retakePhoto(RESUME_PROCESSING_DELAY_MILLIS)
    }

    private fun setShooterVisibility(visible: Boolean) {
        // The change is posted to the main looper, so callers off the main thread can change
        // visibility; the switch icon is shown only when both cameras are allowed and the shutter
        // is visible.
        Handler(Looper.getMainLooper()).post {
            binding.ibShutter.visibility = visible.toVisibility()
            binding.ivSwitchCamera.visibility =
                (captureFaceArgs.allowedCameras == AllowedCameras.BOTH && visible).toVisibility()
        }
    }

    private inner class EnrolResultListener : FaceControllerProtocol.EnrolResultListener {
        /**
         * An errorCode of 0 means success; 2009 and every other code hide the wait state, show a
         * message and schedule a retake.
         */
        override fun onEnrolResult(errorCode: Int, result: Result, collectedImage: YUV) {
            when (errorCode) {
                0 -> {
                    // The rotation is read before the preview and the capture are stopped.
                    val rotationAngle = cameraRotationDegrees
                    stopCameraPreview()
                    stopCapture()
                    Timber.d("Save userImage $collectedImage")

                    // Mirrored or legacy cameras use YUVTools.mirroredAngle of the rotation; all
                    // other cameras use the rotation as it is.
                    val rotation: Int = if (isMirrored || isLegacy) {
                        YUVTools.mirroredAngle(rotationAngle)
                    } else {
                        rotationAngle
                    }

                    val image = collectedImage.toBitmap()
                    // The bitmap is rotated, and flipped when isMirrored is set, before it reaches
                    // the caller together with the SDK result.
                    val rotatedImage = rotate(image, rotation.toFloat(), isMirrored)
                    onEnrollFinished?.invoke(rotatedImage, result)
                }
                // Image rejected for insufficient quality
                2009 -> {
                    onAuthenticateWait(false)
                    showMessage(R.string.face_quality, false)
                    retakePhoto(RESUME_PROCESSING_DELAY_MILLIS)
                }
                else -> {
                    onAuthenticateWait(false)
                    showMessage(R.string.face_enroll_failed, false)
                    retakePhoto(RESUME_PROCESSING_DELAY_MILLIS)
                }
            }
        }
    }

    override fun getCaptureFailedMessageId() = R.string.face_enroll_failed
    override fun getCaptureSuccessMessageId() = R.string.face_enroll_complete
    /**
     * Frame checks and liveness events are ignored by this capture flow.
     */
    override fun onCheckFrame(faceFrame: FaceFrame) {}
    override fun onLivenessEvent(info: FaceControllerProtocol.LivenessEventInfo) {}
}
