/*
 * Scans a single QR code once camera permission is granted. A scanned link that contains both
 * "emailValidation/" and "reregistrationCodes" is opened as a deep link through the navigation
 * graph. Any other link shows an error dialog that either scans again or leaves the screen. The
 * help text opens Zendesk help for this screen.
 */
package com.qualevik.glide.person.presentation.screens.registration.scan

import android.net.Uri
import com.qualevik.glide.person.R
import com.qualevik.glide.person.ZendeskHelper
import com.qualevik.glide.person.databinding.FragmentBarcodeScannerBaseBinding
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.barcode.BaseBarcodeScannerFragment
import com.journeyapps.barcodescanner.BarcodeResult

class ScanQrCodeFragment : BaseBarcodeScannerFragment<ScanQrCodeViewModel, ScanQrCodeRoutes>() {

    override fun initView() {
        super.initView()

        (binding as FragmentBarcodeScannerBaseBinding).tvHelp.setOnClickListener {
            ZendeskHelper.showZendeskHelp(requireContext(), R.id.scanQrCodeFragment)
        }
    }

    override fun onCameraPermissionGranted() {
        decodeSingle()
    }

    override fun handleBarCodeResult(barcodeResult: BarcodeResult) {
        checkIfRecovery(barcodeResult)
    }

    private fun checkIfRecovery(barcodeResult: BarcodeResult) {
        val link = barcodeResult.text
        link?.let {
            // Both substrings are required. A link with only one of them counts as invalid. A null
            // result text does nothing at all: there is no navigation and no dialog.
            if (link.contains("emailValidation/") && link.contains("reregistrationCodes"))
                handleDeepLink(Uri.parse(link))
            else showInvalidQrCode()
        }

    }

    private fun handleDeepLink(uri: Uri?) {
        uri?.let {
            // A URI that the graph cannot match is dropped silently, with no error dialog.
            if (navigation.navController.graph.hasDeepLink(it))
                navigation.navController.navigate(it)
        }
    }

    /**
     * The first callback restarts scanning and the second pops this screen off the back stack.
     */
    private fun showInvalidQrCode() {
        DialogFactory.showInvalidQrCodeError(requireContext(),
                {
                    decodeSingle()
                },
                {
                    navigation.navController.popBackStack()
                })
    }


}
