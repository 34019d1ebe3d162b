/*
 * Shows the details of an interline pass as a scrollable card, and draws the single page of that
 * card that belongs to one credential. MakePassDetailsScreen observes the view model's credential
 * list, pass note, notes-loaded flag and QR-code status. It narrows the credential list to one
 * flight block and segment, then passes all of this to PassDetailsContent. AddOnePass is given one
 * credential's token, its validation status and its pager position. It draws a status row, a row
 * with previous and next arrows around the image-or-QR box, and the token's footer and header
 * notes. longClick copies notes only when they contain non-whitespace text.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.checkpoint.model.UserCredential
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.PassOptionInfo
import com.qualevik.glide.person.domain.passes.model.toStatusTextInfo
import com.qualevik.glide.person.presentation.customview.AddDivider
import com.qualevik.glide.person.presentation.customview.ResourceImage
import com.qualevik.glide.person.presentation.customview.glide.toPrinicpalText
import com.qualevik.glide.person.presentation.screens.compose.theme.buildTypography
import com.qualevik.glide.person.presentation.screens.home.pass.interline.components.ImageOrQRCodeBox
import com.qualevik.glide.person.presentation.screens.home.pass.interline.components.UserOrQRCodeIcon
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState
import com.qualevik.glide.person.presentation.utils.jwt.flightBlock
import com.qualevik.glide.person.presentation.utils.jwt.flightSegment
import com.qualevik.glide.person.presentation.utils.jwt.footerNote
import com.qualevik.glide.person.presentation.utils.jwt.headerNote
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.utils.ComposeImageSize
import com.qualevik.glide.person.utils.getValidationStatusColor
import com.qualevik.glide.person.utils.onLongPressCopyNotes
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The flight block and segment both default to empty. When either is empty, the credentials are
 * shown unfiltered.
 */
@ExperimentalPagerApi
@Composable
internal fun MakePassDetailsScreen(
    pass: Pass,
    userPassViewModel: UserPassViewModel,
    parentCredential: Credential,
    flightBlock: String = "",
    flightSegment: String = "",
) {

    MaterialTheme(typography = buildTypography()) {

        // The credential list starts as an empty list until the LiveData emits. filterCredentials
        // runs again on every recomposition, so each JWT is decoded again each time.
        val userCredentialsState = userPassViewModel.userCredentials.observeAsState(listOf())
        val listOfCredentials: List<Pair<UserCredential, UserCredential.Status>> = filterCredentials(
                userCredentialsState.value, flightBlock, flightSegment, userPassViewModel.userConfig.id)

        // The note starts as an empty string and the loaded flag starts as false, so the first
        // frame draws no notes.
        val passNoteObserver = userPassViewModel.passNote.observeAsState("")
        val notesLoadedObserver = userPassViewModel.userNotesLoaded.observeAsState(false)

        val scope = rememberCoroutineScope()
        val passOptionInfo = pass.optionInfo

        // The QR status is reported as Loading until the view model's state emits a value.
        val statusObserver =
            userPassViewModel.qrCodeState.status.observeAsState(BaseQRCodeState.Status.Loading)

        val context = LocalContext.current

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(colorResource(id = R.color.windows_background_color))
                .padding(bottom = 32.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Card(
                modifier = Modifier.padding(8.dp),
                shape = RoundedCornerShape(16.dp),
                backgroundColor = colorResource(id = R.color.interline_card_pass_background),
                elevation = 0.dp
            ) {
                // The card's content is built by creating PassDetailsContent with every observed
                // state and then calling its Content composable.
                PassDetailsContent(
                    pass,
                    listOfCredentials,
                    parentCredential,
                    userCredentialsState,
                    passOptionInfo,
                    scope,
                    userPassViewModel,
                    flightBlock,
                    flightSegment,
                    statusObserver,
                    passNoteObserver,
                    notesLoadedObserver,
                    context
                ).Content()

            }
        }
    }
}

/**
 * Whitespace is trimmed only for the emptiness check; the untrimmed notes are what get copied. For
 * example, "  " copies nothing, while " A " is copied with its spaces.
 */
internal fun longClick(finalNotes: String, context: Context) {
    if(finalNotes.trim().isNotEmpty()) {
        onLongPressCopyNotes(context, finalNotes)
    }
}

/**
 * Filtering happens only when both flight block and segment are non-empty. A credential is kept
 * when its main JWT's flightBlock and flightSegment claims equal the given values. The results are
 * then ordered with the current user's own credential first.
 */
private fun filterCredentials(
    listOfCredentials: List<Pair<UserCredential, UserCredential.Status>>,
    flightBlock: String,
    flightSegment: String,
    userId: String
) =
    if (flightBlock.isNotEmpty() && flightSegment.isNotEmpty()) {
        listOfCredentials.filter {
            // Each kept credential's token is decoded with the auth0 JWT parser. A token that
            // cannot be decoded makes this constructor throw.
            val jwt = JWT(it.first.mainCredential.jwt)
            jwt.flightBlock == flightBlock && jwt.flightSegment == flightSegment
        }.sortedBy { JWT(it.first.mainCredential.jwt).subject != userId }
    } else {
        listOfCredentials
    }

/**
 * page is this credential's zero-based index among pageNumber pages in the pager. The arrows use
 * page and pageNumber to decide whether they can move.
 */
@ExperimentalPagerApi
@Composable
internal fun AddOnePass(
    credential: Credential,
    jwt: JWT,
    validationStatus: ValidationStatus,
    passOptionInfo: PassOptionInfo,
    page: Int,
    pageNumber: Int,
    pagerState: PagerState,
    scope: CoroutineScope,
    userPassViewModel: UserPassViewModel,
    block: String,
    segment: String,
    onClick: () -> Unit,
) {

    val textColor = getValidationStatusColor(validationStatus)

    val text = validationStatus.toPrinicpalText(passOptionInfo.toStatusTextInfo())

    // An inactive status dims the image-or-QR box and both notes to 20% opacity. An active status
    // draws them fully opaque.
    val itemAlpha = if (validationStatus.isActive()) 1f else 0.2f

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // When the status is inactive, the check icon is tinted transparent rather than
            // removed. Its slot stays in place, so the status text does not shift.
            ResourceImage(
                imageId = R.drawable.ic_check,
                modifier = Modifier.size(ComposeImageSize.SMALL.imageSizeDp.dp),
                colorFilter = ColorFilter.tint(if (validationStatus.isActive()) textColor else Color.Transparent)
            )

            Text(
                text = text.uppercase(Locale.getDefault()),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                color = textColor,
                style = MaterialTheme.typography.subtitle2,
                textAlign = TextAlign.Center
            )

            // When the pass option hides the QR code, this button is drawn with zero alpha. It
            // still occupies its space in the row.
            IconButton(
                onClick = {
                    onClick()
                },
                modifier = Modifier.alpha(if (passOptionInfo.showQR) 1f else 0f)
            ) {
                // The token must carry a subject claim; the non-null assertion throws if it is
                // absent.
                UserOrQRCodeIcon(jwt.subject!!, userPassViewModel)
            }

        }
        AddDivider(8)

        Row(
            modifier = Modifier.padding(8.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The previous arrow is disabled on the first page, and its icon is tinted transparent
            // there. For example, with pageNumber 3, page 0 has no previous arrow and page 2 has
            // no next arrow.
            IconButton(
                onClick = {
                    scope.launch {
                        // The page scroll is started in the caller-supplied coroutine scope,
                        // because a click handler cannot suspend.
                        scrollToPreviousPage(pagerState, page)
                    }
                },
                enabled = page > 0
            ) {

                val colorFilterTint = if (page > 0) ColorFilter.tint(colorResource(id = R.color.icon_tint_color)) else
                    ColorFilter.tint(Color.Transparent)

                ResourceImage(
                    imageId = R.drawable.ic_previous,
                    colorFilter = colorFilterTint
                )
            }

            val userConfigId = jwt.subject!!

            // weight(1f) gives the box all the row width left between the two arrow buttons.
            ImageOrQRCodeBox(
                jwtSubject = userConfigId,
                passOptionInfo = passOptionInfo,
                qrCodeStateStatus = userPassViewModel.qrCodeState.status,
                toggleMode = userPassViewModel.viewMode,
                userPassViewModel = userPassViewModel,
                boxModifier = Modifier.wrapContentHeight(Alignment.CenterVertically).weight(1f),
                alpha = itemAlpha,
                block = block,
                segment = segment,
                credential = credential,
                validationStatus = validationStatus
            )

            IconButton(
                onClick = {
                    scope.launch {
                        scrollToNextPage(pagerState, page)
                    }
                },
                enabled = page < pageNumber - 1
            ) {

                val colorFilterTint = if (page < pageNumber - 1) ColorFilter.tint(colorResource(id = R.color.icon_tint_color)) else
                    ColorFilter.tint(Color.Transparent)

                ResourceImage(
                    imageId = R.drawable.ic_next,
                    colorFilter = colorFilterTint
                )
            }
        }

        // The footer note is drawn above the header note. A missing claim shows as empty text.
        // Only the footer is uppercased, using the device's default locale.
        Text(
            text = jwt.footerNote.orEmpty().uppercase(Locale.getDefault()),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .alpha(itemAlpha),
            color = colorResource(id = R.color.textColorPrimary),
            style = MaterialTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )
        Text(
            text = jwt.headerNote.orEmpty(),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .alpha(itemAlpha),
            color = colorResource(id = R.color.textColorPrimary),
            style = MaterialTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )

    }
}
