/*
 * Handles a scanned QR code by trying three readings in turn: an invitation URL whose path
 * contains "/code/", a 36-character checkpoint key sent to the view model for authorisation, and
 * then a deep link. Text that matches none of these shows an invalid-code dialog. After that the
 * view model's uiState drives the screen: Loading hides the scanner and shows a progress dialog,
 * ClearPass and low-code errors go to the result screen, and Initilised starts scanning. Every
 * restart of scanning goes through decodeSingle, which makes the scanner view visible again.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.qualevik.glide.person.R
import com.qualevik.glide.person.ZendeskHelper
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.barcode.BaseBarcodeScannerFragment
import com.qualevik.glide.person.presentation.screens.home.navigation.HomeComponentsViewModel
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResult
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationDialogFragment
import com.qualevik.glide.person.presentation.utils.deeplink.DeepLinkHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.journeyapps.barcodescanner.BarcodeResult
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL

class QrCodeScanFragment : BaseBarcodeScannerFragment<QrCodeScanViewModel, QrCodeScanRoutes>(),
    DecodeCallback {

    /**
     * Holds the invitation bottom sheet and is assigned only in showInvitationDialog.
     */
    private var bottomSheetDialogFragment: BottomSheetDialogFragment? = null
    /**
     * Set while the parseError dialog is open so that repeated Error states do not stack dialogs,
     * and both dialog buttons clear it.
     */
    private var isDialogShown = false
    /**
     * Lazy and scoped to the activity, so it reaches the same HomeComponentsViewModel instance as
     * other fragments of that activity.
     */
    private val homeComponentsViewModel: HomeComponentsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            HomeComponentsViewModel::class.java
        )
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("")
        binding.tvHelp.setOnClickListener {
            showHelp(it)
        }
        // The flag is applied only when the argument is present; when it is absent, bottom
        // navigation visibility is left unchanged.
        if (arguments?.containsKey("shouldShowBottomBar") == true){
            homeComponentsViewModel.setShouldShowBottomNavigation(arguments?.getBoolean("shouldShowBottomBar")!!)
        }
    }

    private fun showHelp(view: View) {
        ZendeskHelper.showZendeskHelp(requireContext(), R.id.qrCodeScanFragment)
    }

    /**
     * Loading and error handling hide the scanner view, so it must be shown again before the base
     * scan restarts.
     */
    override fun decodeSingle() {
        barCode.visibility = View.VISIBLE
        super.decodeSingle()
    }

    override fun setObservers() {
        viewModel.uiState.observe {
            when (it) {
                ScanCheckpointState.Loading -> {
                    barCode.visibility = View.GONE
                    showLoadingDialog(true)
                }

                else -> {
                    // Every state other than Loading first dismisses the progress dialog, and
                    // states other than the three matched below do nothing further.
                    showLoadingDialog(false)
                    when (it) {
                        is ScanCheckpointState.ClearPass -> {
                            navigation.toResult(
                                CheckpointScanResult.Success(
                                    it.serviceId,
                                    "Clear Pass"
                                )
                            )
                        }
                        is ScanCheckpointState.Error -> {
                            parseError(it)
                        }
                        ScanCheckpointState.Initilised -> {
                            decodeSingle()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * A false value leaves the scanner stopped.
     */
    override fun decode(decode: Boolean) {
        if (decode) decodeSingle()
    }

    private fun parseError(it: ScanCheckpointState.Error) {
        barCode.visibility = View.GONE
        // Codes of 2000 and above keep the user here with a retry dialog. A lower code, for
        // example 1500, goes to the result screen with the resolved message string.
        if (it.glideError.code >= 2000) {
            if (!isDialogShown) {
                isDialogShown = true
                DialogFactory.showDialog(requireContext()) {
                    title(R.string.glide_error_title)
                    message(it.glideError.messageRes)
                    positiveButton(R.string.action_retry) {
                        isDialogShown = false
                        decodeSingle()
                    }
                    negativeButton(R.string.action_back_to_passes) {
                        isDialogShown = false
                        navigation.navController.popBackStack()
                    }
                }
            }
        } else navigation.toResult(
            CheckpointScanResult.Error(
                it.serviceId,
                it.glideError.code,
                getString(it.glideError.messageRes)
            )
        )
    }

    override fun handleBarCodeResult(barcodeResult: BarcodeResult) {
        Timber.d("handleBarCodeResult: $barcodeResult")
        val url = barcodeResult.result.text
        // apply returns its non-null receiver, so the elvis fallback runs only when no invitation
        // code was parsed.
        url.parseUrlForInvitationCode()?.apply {
            if (Timber.treeCount > 0) {
                Timber.d("handleBarCodeResult: $this")
            }
            showInvitationDialog(this)
        } ?: run {
            // A 36-character string goes to the view model, and its uiState changes then drive
            // loading and the result.
            val cp = url.parseChekpointKey()
            cp?.apply {
                viewModel.tryToAuthorise(this)
            } ?: run {
                val uri = Uri.parse(url)
                // A false return from handleDeepLink means the link was not handled, so the
                // invalid-code dialog is shown.
                if (!DeepLinkHandler.handleDeepLink(
                        navigation.navController,
                        uri
                    ) { navigation.navController.popBackStack() }
                ) {
                    showInvalidCodeError()
                }
            }
        }
    }

    private fun showInvitationDialog(code: String) {
        // The sheet is shown through childFragmentManager, which ties its lifetime to this
        // fragment, and it receives navigateToHomeScreen as its exit action.
        bottomSheetDialogFragment = PassesInvitationDialogFragment.newInstance(
            code, this, ::navigateToHomeScreen
        )
        bottomSheetDialogFragment?.show(childFragmentManager, "tag")
    }

    /**
     * Passing false keeps dashboardFragment and removes everything above it, including this
     * scanner.
     */
    internal fun navigateToHomeScreen() {
        navigation.navController.popBackStack(
            R.id.dashboardFragment,
            false
        )
    }

    private fun showInvalidCodeError() {
        // The first lambda is the retry action and restarts scanning, while the trailing lambda
        // leaves the screen.
        DialogFactory.showInvalidQrCodeError(requireContext(), {
            decodeSingle()
        }) {
            navigation.navController.popBackStack()
        }
    }
}

internal fun String.parseUrlForInvitationCode() = try {
  val url = URL(this)
  if (url.path.contains("/code/")) url.path.split("/").let {
    it[it.size - 1]
  }
  else null
} catch (e: MalformedURLException) {
  null
}

// A checkpoint key is accepted only when it has the length of a UUID string.
internal fun String.parseChekpointKey(): String? {
  if (length != 36) return null
  return this
}
