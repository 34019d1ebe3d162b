/*
 * Picks a small icon using the same QR-mode-and-Generated test as ImageOrQRCodeBox, but with the
 * outcomes swapped: companion images when the QR code would show, and a QR code drawable
 * otherwise. Unlike that box, it reads the status and view mode straight from UserPassViewModel,
 * with the same Loading and FLASH_PASS defaults.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.customview.ResourceImage
import com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState
import com.qualevik.glide.person.utils.ComposeImageSize

@Composable
fun UserOrQRCodeIcon(jwtSubject: String, userPassViewModel: UserPassViewModel) {

    val qrCodeStatus by userPassViewModel.qrCodeState.status.observeAsState(initial = BaseQRCodeState.Status.Loading)
    val mode by userPassViewModel.viewMode.observeAsState(initial = ToggleMode.FLASH_PASS)

    when {
        // With the default inputs this branch is skipped, so the QR icon shows until a Generated
        // status arrives while in QR mode.
        mode == ToggleMode.QR_CODE && qrCodeStatus is BaseQRCodeState.Status.Generated -> {
            UsersCompanionsImages(
                jwtSubject,
                userPassViewModel,
                modifier = Modifier.size(ComposeImageSize.SMALL.imageSizeDp.dp)
            )
        }
        else -> {
            // Both branches use the SMALL size, so the icon keeps the same footprint when the mode
            // toggles.
            ResourceImage(
                imageId = R.drawable.ic_qr_code,
                modifier = Modifier.size(ComposeImageSize.SMALL.imageSizeDp.dp)
            )
        }
    }
}
