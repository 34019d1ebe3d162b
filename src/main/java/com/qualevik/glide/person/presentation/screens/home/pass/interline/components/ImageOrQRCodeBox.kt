/*
 * Renders the large pass area, choosing between a generated QR code and the user's companion
 * images, and lays a tappable checklist prompt over it when the credential needs attention. The
 * status and toggle mode arrive as LiveData and are observed inside the Box, so each new emission
 * recomposes the choice. Until the first emission, the defaults Loading and FLASH_PASS make the
 * images show. A tap on the prompt hands the credential's fields, with block and segment, to
 * UserPassViewModel.manageUserCredential.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData

import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.PassOptionInfo
import com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState
import com.qualevik.glide.person.presentation.utils.createQRCodeBitmap
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.utils.ComposeImageSize

@Composable
fun ImageOrQRCodeBox(
    jwtSubject: String,
    passOptionInfo: PassOptionInfo,
    qrCodeStateStatus: LiveData<BaseQRCodeState.Status>,
    toggleMode: LiveData<ToggleMode>,
    userPassViewModel: UserPassViewModel,
    boxModifier: Modifier = Modifier,
    alpha: Float = 1.0f,
    block: String,
    segment: String,
    credential: Credential,
    validationStatus: ValidationStatus
) {

    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {

        // Both values are read during this composition, and the initial values mean nothing counts
        // as generated before the LiveData emits.
        val qrCodeStatus by qrCodeStateStatus.observeAsState(initial = BaseQRCodeState.Status.Loading)
        val mode by toggleMode.observeAsState(initial = ToggleMode.FLASH_PASS)

        val imageModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(8.dp)
        when {
            // The QR code needs both conditions, QR mode selected and a Generated status, so QR
            // mode while the status is Loading or anything else still falls through to the images.
            mode == ToggleMode.QR_CODE && qrCodeStatus is BaseQRCodeState.Status.Generated -> {
                // The explicit cast below is required because a delegated property cannot be smart
                // cast, even right after the is check; createQRCodeBitmap runs again on each
                // recomposition of this branch.
                Image(
                    bitmap = createQRCodeBitmap(
                        (qrCodeStatus as BaseQRCodeState.Status.Generated).key,
                        ComposeImageSize.BIG.imageSizeDp,
                        passOptionInfo.customQR
                    ).asImageBitmap(),
                    contentDescription = "",
                    modifier = imageModifier,
                    contentScale = ContentScale.Crop
                )
            }
            else -> {
                // Only this branch receives alpha, so fading affects the images and never the QR
                // code.
                UsersCompanionsImages(
                    jwtSubject,
                    userPassViewModel,
                    imageModifier,
                    alpha
                )
            }
        }
        // Credential is neither active nor expired: offer to complete the checklist
        if (!validationStatus.isActive() && validationStatus !is ValidationStatus.Expired) {
            val text = stringResource(R.string.fragment_pass_complete_checklist_message)
            // The Text is declared after the image, so the Box draws it on top, centred over
            // whichever content was chosen; because Expired is excluded, an expired credential
            // shows no prompt.
            Text(
                text = text,
                modifier = Modifier
                    .width(ComposeImageSize.BIG.imageSizeDp.dp)
                    .padding(8.dp)
                    .align(Alignment.Center)
                    .clickable {
                        // Passes the credential's correlationId, jwt and id together with the
                        // caller's block and segment; what happens after the tap is up to the view
                        // model.
                        userPassViewModel.manageUserCredential(
                            credential.correlationId,
                            credential.jwt,
                            credential.id,
                            block,
                            segment
                        )
                    },
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}
