/*
 * Runs a camera text scan for a travel document and hands the result back through setResult.
 * onCreate picks the scan type, then starts the camera directly or after the permission prompt.
 * startCamera wires the recogniser to the camera and the camera to the preview surface. Frames are
 * handled on the recogniser's thread, while views and finishing go through the UI thread, with the
 * volatile finished flag shared between the two to stop work after the first result. Every exit
 * path, whether a scan, close or denied permission, ends in finishWithResult, which reports timing
 * and frame count.
 */
package com.qualevik.glide.person.presentation.screens.mrz

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray
import android.view.SurfaceHolder
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ActivityMrzScanBinding
import com.qualevik.glide.person.presentation.screens.mrz.sdk.MRZAnalytics
import com.qualevik.glide.person.presentation.screens.mrz.sdk.MRZRecognizer
import com.qualevik.glide.person.presentation.screens.mrz.sdk.ScanDocumentTypeException
import com.qualevik.glide.person.presentation.screens.mrz.sdk.ScanType
import com.qualevik.glide.person.presentation.screens.mrz.sdk.VisaPassportScanInfo
import dagger.android.support.DaggerAppCompatActivity
import timber.log.Timber
import java.io.IOException

/**
 * Key for the scan type, written by the companion's launcher and read back in onCreate.
 */
private const val EXTRA_SCAN_TYPE = "mrz_scan_type"
private const val EXTRA_SCAN_RESULT = "mrz_scan_bac"
private const val EXTRA_SCAN_ANALYTICS = "mrz_scan_analytics"
private const val DOCUMENT_IMAGE_FILE = "PassportVisaScan"

/**
 * Reads the machine readable zone of a passport or visa with the camera. Each line of text the
 * recogniser finds goes to [MRZRecognizer]; once it gives a valid zone the activity returns the
 * document fields under "mrz_scan_bac", the scan's analytics under "mrz_scan_analytics", and
 * keeps the document picture in the private file "PassportVisaScan". Closing returns the
 * analytics only, marked unsuccessful.
 */
class MRZScanActivity : DaggerAppCompatActivity() {

    private lateinit var binding: ActivityMrzScanBinding
    /**
     * Set in onCreate before the camera can start, so frame handling always finds it initialised.
     */
    private lateinit var scanType: ScanType

    /**
     * A single recogniser serves the whole activity and is fed line after line across frames.
     * After a wrong-document error it is reset.
     */
    private val mrzRecognizer = MRZRecognizer()
    private var textRecognizer: TextRecognizer? = null
    private var cameraSource: CameraSource? = null

    /**
     * Both feed the analytics. startTime is stamped in onCreate, and frames counts the frames
     * handled before the scan finished.
     */
    private var startTime = 0L
    private var frames = 0

    /**
     * Written by the UI thread on close and by the recogniser's thread on a scan, and read on the
     * recogniser's thread. Volatile makes each thread see the other's write.
     */
    @Volatile
    private var finished = false

    /**
     * Registered as a property so it exists before the activity starts, which the AndroidX result
     * API requires. A refusal ends the activity with RESULT_CANCELED and unsuccessful analytics.
     */
    private val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startCamera() else finishWithResult(null)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mrz_scan)
        // A missing or wrong-typed extra falls back to a passport scan.
        scanType = intent.getSerializableExtra(EXTRA_SCAN_TYPE) as? ScanType ?: ScanType.PASSPORT
        startTime = System.currentTimeMillis()

        binding.tvScanHint.setText(
            if (scanType == ScanType.PASSPORT) R.string.mrz_scan_passport_hint else R.string.mrz_scan_visa_hint
        )
        binding.ivClose.setOnClickListener { finishWithResult(null) }

        // Starts at once when permission is already held. Otherwise the camera waits for the
        // permission result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera() {
        val recognizer = TextRecognizer.Builder(applicationContext).build()
        recognizer.setProcessor(object : Detector.Processor<TextBlock> {
            override fun release() = Unit

            override fun receiveDetections(detections: Detector.Detections<TextBlock>) {
                onTextDetected(detections.detectedItems)
            }
        })
        // Even when not operational, the recogniser is still attached. It just produces no
        // detections, so the user can only close.
        if (!recognizer.isOperational) {
            Timber.w("MRZ text recogniser is not operational")
        }
        textRecognizer = recognizer
        // The preview size and rate are requests to CameraSource, which picks the nearest
        // supported values. Two frames a second limits how much text recognition runs.
        cameraSource = CameraSource.Builder(applicationContext, recognizer)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1280, 1024)
            .setRequestedFps(2.0f)
            .setAutoFocusEnabled(true)
            .build()

        binding.cameraPreview.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = startPreview(holder)

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource?.stop()
            }
        })
        // A callback added after the surface already exists gets no surfaceCreated, so in that
        // case the preview is started here directly.
        if (binding.cameraPreview.holder.surface?.isValid == true) {
            startPreview(binding.cameraPreview.holder)
        }
    }

    private fun startPreview(holder: SurfaceHolder) {
        try {
            // CameraSource.start needs the camera permission, so the preview only starts once it
            // is held. An IOException is logged and leaves the preview blank.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraSource?.start(holder)
            }
        } catch (e: IOException) {
            Timber.e(e, "MRZ camera could not start")
        }
    }

    /**
     * Runs on the recogniser's thread for each processed frame.
     */
    private fun onTextDetected(blocks: SparseArray<TextBlock>) {
        // Frames already queued when a result was found are dropped, so onDocumentScanned runs at
        // most once per scan.
        if (finished) return
        frames++
        for (index in 0 until blocks.size()) {
            // Each block's components are its lines, fed one at a time in block order.
            for (line in blocks.valueAt(index).components) {
                val mrz = try {
                    mrzRecognizer.process(line.value, scanType)
                } catch (e: ScanDocumentTypeException) {
                    mrzRecognizer.reset()
                    runOnUiThread { showError(scanType.incorrectDocumentMessage) }
                    null
                }
                // getBAC gives null until a full zone is read, including after the error branch
                // above, and that null moves on to the next line.
                val scanInfo = MRZRecognizer.getBAC(mrz) ?: continue
                onDocumentScanned(scanInfo)
                // Returning after the first valid zone stops other lines of the same frame from
                // producing a second result.
                return
            }
        }
    }

    private fun showError(message: String) {
        binding.tvScanError.text = message
        binding.tvScanError.visibility = View.VISIBLE
    }

    /**
     * Keeps a picture of the document for the caller, then returns the scan.
     */
    private fun onDocumentScanned(scanInfo: VisaPassportScanInfo) {
        // Set before switching threads, so frames that arrive while the UI thread catches up are
        // ignored.
        finished = true
        runOnUiThread {
            val source = cameraSource
            // With no camera there is no picture to take, so the scan is returned without one.
            if (source == null) {
                finishWithResult(scanInfo)
                return@runOnUiThread
            }
            try {
                // The picture is saved before finishing, so the file exists by the time the caller
                // gets RESULT_OK.
                source.takePicture(null) { data ->
                    saveDocumentImage(data)
                    finishWithResult(scanInfo)
                }
            } catch (e: RuntimeException) {
                Timber.e(e, "MRZ document picture failed")
                finishWithResult(scanInfo)
            }
        }
    }

    private fun saveDocumentImage(data: ByteArray) {
        try {
            // MODE_PRIVATE replaces any earlier picture under the same name, and use closes the
            // stream even if write throws. A failed save is only logged, and the scan is still
            // returned.
            openFileOutput(DOCUMENT_IMAGE_FILE, MODE_PRIVATE).use { it.write(data) }
        } catch (e: IOException) {
            Timber.e(e, "MRZ document picture not saved")
        }
    }

    private fun finishWithResult(scanInfo: VisaPassportScanInfo?) {
        // Set here too, so close and denial paths also stop any further frame handling.
        finished = true
        // scanTime is the time in milliseconds since onCreate. For example, onCreate at 10000 and
        // closing at 13500 gives 3500. isSuccessful follows scanInfo, so it is false on close or
        // denial.
        val analytics = MRZAnalytics(
            scanTime = System.currentTimeMillis() - startTime,
            frames = frames,
            isPassport = scanType == ScanType.PASSPORT,
            isSuccessful = scanInfo != null
        )
        val data = Intent()
            .putExtra(EXTRA_SCAN_RESULT, scanInfo)
            .putExtra(EXTRA_SCAN_ANALYTICS, analytics)
        // RESULT_OK only comes with a document. On cancel the result extra is still written, but
        // as null, beside the analytics.
        setResult(if (scanInfo != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        finish()
    }

    override fun onDestroy() {
        // Both are null when the camera never started, for example after a denied permission, and
        // the ?. calls then do nothing.
        cameraSource?.release()
        textRecognizer?.release()
        super.onDestroy()
    }

    companion object {
        /**
         * The caller's fragment gets the result in its onActivityResult under requestCode. The
         * type chooses the hint and the document check.
         */
        internal fun startActivityForResult(fragment: Fragment, requestCode: Int, type: ScanType) {
            val intent = Intent(fragment.requireContext(), MRZScanActivity::class.java)
                .putExtra(EXTRA_SCAN_TYPE, type)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
