/*
 * Hosts a barcode scanner view in a fragment. onViewCreated wires the close text and then either
 * starts the subclass's camera work at once or asks for the camera permission; the permission
 * callback starts that work only when access is granted. onResume and onPause resume and pause the
 * scanner view in step with the fragment. Subclasses call decodeSingle to send one scan result to
 * handleBarCodeResult.
 */
package com.qualevik.glide.person.presentation.base.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.qualevik.glide.person.databinding.FragmentBarcodeScannerBaseBinding
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * The barcode scanner outside the app's graphs, for a plain host activity: like
 * [BaseBarcodeScannerFragment] but without view model or routes; the close text calls the
 * listener given to setOnClose.
 */
abstract class SimpleBarcodeScannerFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every lifecycle method below relies on the view having been
     * created first.
     */
    protected lateinit var binding: FragmentBarcodeScannerBaseBinding

    private var onClose: (() -> Unit)? = null

    /**
     * Registered as a field initializer because the result API requires registration before the
     * fragment is created. A refusal calls nothing, so no scanning starts.
     */
    private val cameraPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onCameraPermissionGranted()
        }

    fun setOnClose(onClose: () -> Unit) {
        this.onClose = onClose
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBarcodeScannerBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While no listener has been set, the close text does nothing.
        binding.tvCloseBarCodeScanner.setOnClickListener { onClose?.invoke() }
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
        binding.barCodeScanner.resume()
    }

    override fun onPause() {
        // Paused before super.onPause, mirroring onResume, which resumes only after
        // super.onResume.
        binding.barCodeScanner.pause()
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
        // The callback fires for one result and decoding then stops; call this again to read
        // another code.
        binding.barCodeScanner.decodeSingle { handleBarCodeResult(it) }
    }

    /**
     * Receives each result delivered through decodeSingle.
     */
    abstract fun handleBarCodeResult(barcodeResult: BarcodeResult)
}
