/*
 * Hosts a barcode-scanner fragment that starts a single decode once camera permission is granted.
 * It then hands the decoded text back to the caller as the activity result and finishes. onCreate
 * either rebinds the close callback on a fragment the FragmentManager restored after recreation,
 * or adds a new fragment. Either way the close lambda finishes the current activity instance.
 */
package com.qualevik.glide.person.presentation.screens.qr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.base.barcode.SimpleBarcodeScannerFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.journeyapps.barcodescanner.BarcodeResult
import timber.log.Timber

/**
 * Key under which the decoded barcode text is put on the result Intent, so the caller reads it
 * with the same key.
 */
const val QR_CODE_RESULT_EXTRA = "qr_code_result_extra"

/**
 * Wrapper activity hosting the QR code scanner implemented in [ScanQrCodeFragment].
 */
class ScanQrCodeActivity : AppCompatActivity() {

    class ScanQrCodeFragment : SimpleBarcodeScannerFragment() {

        override fun onCameraPermissionGranted() {
            super.onCameraPermissionGranted()
            decodeSingle() // starts the scanning
        }

        override fun handleBarCodeResult(barcodeResult: BarcodeResult) {
            // A result that arrives after the fragment is detached is only logged and dropped,
            // because requireActivity would throw without a host activity.
            if (!isAdded) {
                val message = "QRCode scan result arrived after fragment is detached"
                if (Timber.treeCount > 0) {
                    Timber.w(null as Throwable?, message)
                }
                FirebaseCrashlytics.getInstance().log(message)
                return
            }

            val result = Intent()
            result.putExtra(QR_CODE_RESULT_EXTRA, barcodeResult.text)
            requireActivity().setResult(Activity.RESULT_OK, result)
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scan_qr_code)

        val restored = supportFragmentManager.findFragmentById(R.id.root) as? ScanQrCodeFragment
        if (restored != null) {
            restored.setOnClose { finish() }
            return
        }

        supportFragmentManager.beginTransaction().apply {
            val fragment = ScanQrCodeFragment().apply {
                setOnClose { finish() }
            }
            add(R.id.root, fragment)
        }.commit()
    }
}
