/*
 * Subclasses choose when to scan. decodeSingle arms one read, and onCameraPermissionGranted runs
 * either at once in initView, when the permission is already held, or later from the permission
 * result callback. The scanner view's resume and pause follow the fragment's own, so the scanner
 * is paused whenever the screen leaves the foreground.
 */
package com.qualevik.glide.person.presentation.base.barcode

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentBarcodeScannerBaseBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.lantaren.lib.core.di.routes.Routes

/**
 * A screen of the app's graphs that scans barcodes with the camera: the scanner runs while the
 * screen is resumed, once the camera permission is held; each decodeSingle() reads one code and
 * hands it to handleBarCodeResult. The close text goes back.
 */
abstract class BaseBarcodeScannerFragment<VM : ViewModel, Route : Routes> :
    AppBaseFragment<VM, Route, FragmentBarcodeScannerBaseBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_barcode_scanner_base

    protected val barCode: CompoundBarcodeView
        get() = binding.barCodeScanner

    /**
     * Registered as a field initializer because activity result launchers must be registered while
     * the fragment is being created. A refusal does nothing, which leaves the scanner without the
     * camera.
     */
    private val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onCameraPermissionGranted()
        }

    override fun initView() {
        binding.tvCloseBarCodeScanner.setOnClickListener {
            navigation.navController.popBackStack()
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            onCameraPermissionGranted()
        } else {
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        barCode.resume()
    }

    override fun onPause() {
        // Pausing before super.onPause mirrors onResume, which resumes after super.onResume, so
        // the scanner runs only between the two.
        barCode.pause()
        super.onPause()
    }

    /**
     * Called once the camera may be used.
     */
    open fun onCameraPermissionGranted() {}

    /**
     * Reads the next code only.
     */
    open fun decodeSingle() {
        // One call handles one code; a subclass that wants to keep scanning calls decodeSingle
        // again from handleBarCodeResult.
        barCode.decodeSingle { handleBarCodeResult(it) }
    }

    abstract fun handleBarCodeResult(barcodeResult: BarcodeResult)
}
