/*
 * Click callback that switches the pass view between flash-pass and QR-code modes. It reads the QR
 * state and the current mode when clicked, not when it is built.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline

import androidx.compose.runtime.State
import com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState

internal class ToggleViewModeOnGeneratedClick(
    private val userPassViewModel: UserPassViewModel,
    private val qrCodeState: State<BaseQRCodeState.Status>
) : () -> Unit {
    override fun invoke() {
        // A click has an effect only while the QR code status is Generated; in any other status
        // nothing changes.
        if (qrCodeState.value is BaseQRCodeState.Status.Generated) {
            // FLASH_PASS switches to QR_CODE, and any other mode switches to FLASH_PASS.
            if (userPassViewModel.viewMode.value == QrCodeToggleView.ToggleMode.FLASH_PASS)
                userPassViewModel.setViewMode(QrCodeToggleView.ToggleMode.QR_CODE)
            else userPassViewModel.setViewMode(QrCodeToggleView.ToggleMode.FLASH_PASS)
        }
    }
}
