/*
 * Runs a face-capture screen. It picks a legacy or camera2 preview wrapper from the hardware
 * support level, adds that wrapper's view to the camera frame, and asks for camera permission on
 * start. When permission is held, it starts the preview and the controller's face capture, and
 * passes every preview buffer to the controller for analysis. Analysis results come back through
 * onImageAnalyzed, go through a subject debounced at 20 ms, and reach the subclass's onCheckFrame.
 * The fragment must pass onViewCreated before start, because preview is assigned there; stop
 * undoes the preview, the capture and the frame subscription.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentBaseFaceBinding
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.screens.registration.face.BaseCaptureFragment
import com.qualevik.glide.person.presentation.screens.registration.face.face.camera2.AutoFitTextureView
import com.qualevik.glide.person.presentation.screens.registration.face.face.camera2.Camera2Wrapper
import com.qualevik.glide.person.presentation.screens.registration.face.face.camera2.CameraLegacyWrapper
import com.qualevik.glide.person.presentation.screens.registration.face.face.camera2.CameraWrapper
import com.qualevik.glide.person.presentation.screens.registration.face.face.camera2.VeriflyCameraView
import com.qualevik.sdk.authenticator.controller.AuthenticatorError
import com.qualevik.sdk.authenticator.controller.CaptureCompleteResult
import com.qualevik.sdk.authenticator.controller.LockResult
import com.qualevik.sdk.face.CameraTools
import com.qualevik.sdk.face.Result
import com.qualevik.sdk.face.YUV
import com.qualevik.sdk.faceauthenticator.YUVTools
import com.qualevik.sdk.faceauthenticator.controller.FaceControllerProtocol
import com.lantaren.lib.core.utils.toVisibility

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Request code matched in onRequestPermissionsResult; results with any other code go to the
 * superclass.
 */
private const val REQUEST_PERMISSIONS = 33
const val RESUME_PROCESSING_DELAY_MILLIS = 200

abstract class BaseFaceFragment : BaseCaptureFragment(),
    FaceControllerProtocol.FaceAnalysisListener {

    lateinit var binding: FragmentBaseFaceBinding

    protected var layout: ViewGroup? = null
    private var infoText: TextView? = null

    /**
     * The no-argument constructor binds to the looper of the thread that creates the fragment;
     * showCameraError posts its dialog through it.
     */
    private val handler = Handler()

    /**
     * Changed only through setInfoUpdate; onFailure turns it off when it shows the timeout text.
     */
    var isEnableInfoText: Boolean = true
        private set

    /**
     * Assigned once in onViewCreated from cameraWrapper; startCameraPreview and
     * setPreviewFrameCapture return early while it is null.
     */
    protected var preview: CameraWrapper? = null

    protected var cameraPermissionGranted = false
    protected var cameraError = false
    protected var isLegacy = false

    /**
     * Stays null until a result for REQUEST_PERMISSIONS arrives; start uses it to choose between
     * asking for permission and showing the denied error.
     */
    private var explicitCameraPermission: ExplicitPermission? = null

    /**
     * Cleared in stop, so start can add a fresh subscription on the next cycle.
     */
    private val frameEventDisposable = CompositeDisposable()
    private val frameEvents: PublishSubject<FaceFrame> = PublishSubject.create()

    /**
     * Passed unchanged to startPreview; subclasses may set it before start.
     */
    protected var facing = 0

    override fun getController(): FaceControllerProtocol? {
        return super.getController() as FaceControllerProtocol?
    }

    fun setController(controller: FaceControllerProtocol?) {
        super.setController(controller)
    }

    protected val cameraRotationDegrees: Int
        get() {
            // Reads the wrapper's rotation through YUVTools.mirroredAngle; preview must already be
            // set.
            return YUVTools.mirroredAngle(preview!!.getDegreesToRotate())
        }

    protected val isMirrored: Boolean
        get() {
            return preview!!.isMirrored()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseFaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        infoText = binding.tvInfo
        // Set only after the binding root exists, because cameraWrapper adds its camera view into
        // frameCamera.
        preview = cameraWrapper
    }

    open val cameraWrapper: CameraWrapper?
        get() {
            var ret: CameraWrapper? = null

            if (activity == null) return ret
            val level =
                CameraTools.getHardwareSupportLevel(context, true)

            // A null level is treated like LEGACY, so the legacy wrapper is used whenever the
            // support level can't be read.
            ret = if (level == null || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                val cameraLegacy =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.camera_legacy, null)
                view?.findViewById<FrameLayout>(R.id.frameCamera)?.addView(cameraLegacy)
                val v = cameraLegacy.findViewById<View>(R.id.preview) as VeriflyCameraView
                isLegacy = true
                CameraLegacyWrapper(activity as Activity, null, v)
            } else {
                val cameraTexture =
                    LayoutInflater.from(activity)
                        .inflate(R.layout.camera2, null)
                binding.frameCamera.addView(cameraTexture)
                val texture =
                    cameraTexture.findViewById<View>(R.id.texture) as AutoFitTextureView
                isLegacy = false
                Camera2Wrapper(context, texture)
            }
            return ret
        }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_PERMISSIONS) {
            // Only a full grant records GRANTED and enables the shutter; a denial is remembered,
            // and later starts show the error without asking again.
            if (verifyPermissions(grantResults)) {
                explicitCameraPermission =
                    ExplicitPermission.GRANTED
                cameraPermissionGranted = true
                setShutterButton()
            } else {
                explicitCameraPermission =
                    ExplicitPermission.DENIED
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun verifyPermissions(grantResults: IntArray): Boolean {
        // An empty result array counts as not granted, as Android returns it when the request is
        // interrupted.
        if (grantResults.isEmpty()) {
            return false
        }
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * No-op hook, called after a permission grant and when a camera error dialog is shown.
     */
    open fun setShutterButton() {
    }

    override fun start() {
        super.start()
        subscribeToFrameEvents()

        // A true result from checkPermissions counts as granted; otherwise the request is pending
        // and the preview waits until a later start.
        if (explicitCameraPermission == null) {
            if (checkPermissions(
                    Manifest.permission.CAMERA, REQUEST_PERMISSIONS
                )
            ) cameraPermissionGranted = true
        } else if (explicitCameraPermission != ExplicitPermission.GRANTED) {
            // Error code 1 marks a denied camera permission in the dialog's AuthenticatorError.
            showCameraError(
                getString(R.string.face_camera_access_denied),
                1
            )
        }
        if (cameraPermissionGranted) {
            startCameraPreview()
        }
    }

    private fun subscribeToFrameEvents() {
        // Debounce emits a frame only after 20 ms without a newer one: frames at 0, 10 and 40 ms
        // deliver the 10 ms frame at 30 ms and the 40 ms frame at 60 ms. Debounce emits on
        // RxJava's computation scheduler, so onCheckFrame runs off the main thread.
        frameEventDisposable += frameEvents
            .debounce(20, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    onCheckFrame(it)
                }
            )
    }


    override fun stop() {
        super.stop()
        // The preview callback is removed before the preview is destroyed, so no buffer reaches
        // analyzeImage during teardown; stopCameraPreview already stops capture, so
        // stopFaceCapture runs twice here.
        stopCameraPreview()
        destroyPreview()
        stopCapture()
        setQualityIndicatorVisibility(false)
        frameEventDisposable.clear()
    }

    override fun onImageAnalyzed(yuv: YUV, result: Result?, imageQuality: Boolean) {
        // Called by the controller for each buffer sent through analyzeImage; only the result and
        // the quality flag are passed on.
        frameEvents.onNext(FaceFrame(result, imageQuality))
    }

    override fun onFailure(
        authenticatorError: AuthenticatorError,
        lockResult: LockResult
    ) {
        stopCameraPreview()
        stopCapture()

        // Codes 300, 303, 320 and 323 show the timeout text and freeze the info text; 321 shows
        // the error's own message; all other codes skip straight to reporting.
        when (authenticatorError.code) {
            300,
            303,
            323,
            320 -> {
                showMessage(
                    R.string.face_verify_timeout,
                    false
                )
                setInfoUpdate(false)
                setInfo(
                    R.string.face_verify_timeout,
                    R.color.red
                )
            }
            321 -> {
                showMessage(
                    authenticatorError.message,
                    false
                )
            }
            else -> {}
        }

        getController()!!.completeCaptureWithError(authenticatorError)
        // The activity ends 1500 ms after the error is reported to the controller.
        binding.root.postDelayed({ // Allow time for the info text to be read.
            terminateParentActivityWithError(authenticatorError.code, authenticatorError.message)
        }, 1500)
    }

    protected open fun startCameraPreview() {
        if (preview == null || getController() == null) return

        // A failed startPreview shows error 2011, but face capture and frame forwarding are still
        // started below.
        try {
            preview!!.startPreview(facing)
        } catch (ex: Exception) {
            Log.e("Camera:", "StartCameraPreview", ex)
            showCameraError(
                ex.message,
                2011
            )
        }

        // Passes the current size of frameCamera, which is 0×0 if it has not been laid out yet.
        getController()?.startFaceCapture(
            binding.frameCamera.width,
            binding.frameCamera.height,
            this,
            VerifyCompleteListener()
        )

        setPreviewFrameCapture(true)
    }

    protected fun setPreviewFrameCapture(on: Boolean) {
        if (preview == null) return

        if (!on) {
            preview!!.setPreviewFrameCallbackWithBuffer(null)
        } else {
            // Every preview buffer goes to analyzeImage; the controller answers through
            // onImageAnalyzed on this fragment.
            preview!!.setPreviewFrameCallbackWithBuffer { data -> getController()?.analyzeImage(data) }
        }
    }

    protected fun stopCameraPreview() {
        setPreviewFrameCapture(false)

        preview!!.stopPreview()

        stopCapture()
    }

    protected fun destroyPreview() {
        preview!!.destroyPreview()
    }

    protected fun stopCapture() {
        getController()?.stopFaceCapture()
    }

    protected fun showCameraError(
        message: String?,
        code: Int
    ) {
        // The cameraError flag stays true while the dialog is open; the positive button reports
        // the same error to both the controller and this fragment, then clears the flag.
        handler.post {
            cameraError = true
            setShutterButton()
            DialogFactory.showDialog(
                requireContext(),
                false
            ) {
                title(R.string.camera_error_dialog_title)
                message(text = message)
                positiveButton(R.string.alert_dialog_positive_button_text)
                {
                    val e = AuthenticatorError(code, message)
                    getController()?.completeCaptureWithError(e)
                    this@BaseFaceFragment.completeCaptureWithError(e)
                    cameraError = false
                    it.dismiss()
                }
            }.show()
        }
    }

    /**
     * A null resid clears the text but leaves its color and visibility as they were; color is a
     * color resource id.
     */
    protected fun setInfo(resid: Int?, color: Int) {
        requireActivity()
            .runOnUiThread {
                val text = infoText
                text?.apply {
                    if (resid == null) {
                        setText(null)
                    } else {
                        setText(resid)
                        setTextColor(resources.getColor(color))
                        visibility = View.VISIBLE
                    }
                }
            }
    }

    protected fun setInfoUpdate(enable: Boolean) {
        isEnableInfoText = enable
    }

    /**
     * Rotates first and then flips horizontally about the origin; createBitmap recenters the
     * result. For example, 90 degrees on a 640×480 bitmap gives 480×640, mirrored.
     */
    protected fun rotate(
        bitmap: Bitmap,
        degrees: Float = preview!!.degreesToRotate.toFloat(),
        mirror: Boolean = true
    ): Bitmap {
        val m = Matrix()
        val w = bitmap.width
        val h = bitmap.height
        m.postRotate(degrees)

        if (mirror) {
            m.postScale(-1f, 1f)
        }

        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            w,
            h,
            m,
            true
        )
    }

    /**
     * Posted to the main looper because callers such as onCheckFrame run on background threads.
     */
    protected fun setInfoVisibility(visible: Boolean) {
        Handler(Looper.getMainLooper()).post {
            infoText?.apply {
                visibility = toVisibility(visible)
            }
        }
    }

    protected fun setQualityIndicatorVisibility(visible: Boolean) {
        Handler(Looper.getMainLooper()).post {
            // INVISIBLE keeps the indicator's layout space while it is hidden.
            binding.pbChecking.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    protected fun setQualityIndicatorProgress(value: Int) {
        Handler(Looper.getMainLooper()).post {
            // Setting progress always shows the indicator, even after
            // setQualityIndicatorVisibility(false).
            binding.pbChecking.visibility = View.VISIBLE
            binding.pbChecking.progress = value
        }
    }

    /**
     * Replaces the authentication error text with the face-mismatch string.
     */
    protected inner class VerifyCompleteListener : DefaultCaptureCompleteListener() {
        override fun getAuthenticationErrorMessage(result: CaptureCompleteResult): String {
            return resources.getString(R.string.face_did_not_match)
        }
    }

    /**
     * Receives only the latest frame of each burst, on a background thread.
     */
    abstract fun onCheckFrame(faceFrame: FaceFrame)

    /**
     * Liveness events are ignored here; subclasses may override.
     */
    override fun onLivenessEvent(livenessEventInfo: FaceControllerProtocol.LivenessEventInfo) {}
}
