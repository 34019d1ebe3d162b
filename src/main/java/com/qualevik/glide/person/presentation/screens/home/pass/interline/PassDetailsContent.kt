/*
 * Renders an interline pass as a header, an optional summary entry, and a horizontal pager with
 * one bordered card per user credential. PassDetailsContent holds the pass, the credentials and
 * the shared State holders. Its Content builds the pager, maps each page's credential status to a
 * ValidationStatus, and calls PassDetailsCardContent for that page. Each card shows the pass
 * through AddOnePass, then a markdown notes block, then a dots indicator. Every page receives the
 * same State objects for QR status, notes and the notes-loaded flag, so all cards recompose when
 * those change.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.checkpoint.model.UserCredential
import com.qualevik.glide.person.domain.passes.model.PassOptionInfo
import com.qualevik.glide.person.presentation.customview.AddDivider
import com.qualevik.glide.person.presentation.customview.AddSpacer
import com.qualevik.glide.person.presentation.customview.DotsIndicator
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassViewModel
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.utils.MarkdownText
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import com.qualevik.glide.person.domain.checkpoint.model.toValidationStatus
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.customview.GlideItemHeader
import com.qualevik.glide.person.presentation.customview.ShowOneInterlineEntry
import com.qualevik.glide.person.presentation.customview.glide.GlideItem
import com.qualevik.glide.person.presentation.utils.jwt.convertToValidationStatus
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * Draws one pager page for a single credential: the pass body, the notes and the position dots.
 * page and credentials.size are forwarded so AddOnePass knows this page's index among the total.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun PassDetailsCardContent(
    actualPass: Pair<UserCredential, UserCredential.Status>,
    jwt: JWT,
    validationStatus: ValidationStatus,
    passOptionInfo: PassOptionInfo,
    page: Int,
    credentials: List<Pair<UserCredential, UserCredential.Status>>,
    pagerState: PagerState,
    scope: CoroutineScope,
    userPassViewModel: UserPassViewModel,
    flightBlock: String,
    flightSegment: String,
    qrCodeState: State<BaseQRCodeState.Status>,
    notes: State<String>,
    userNotesLoaded: State<Boolean>,
    context: Context
) {
    Column(
        Modifier.background(colorResource(R.color.interline_card_pass_background)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click callback is created again on each recomposition. It reads qrCodeState and the
        // view mode only when clicked, so the latest values decide the toggle.
        AddOnePass(
            credential = actualPass.first.mainCredential,
            jwt = jwt,
            validationStatus = validationStatus,
            passOptionInfo = passOptionInfo,
            page = page,
            pageNumber = credentials.size,
            pagerState = pagerState,
            scope = scope,
            userPassViewModel = userPassViewModel,
            block = flightBlock,
            segment = flightSegment,
            onClick = ToggleViewModeOnGeneratedClick(
                userPassViewModel,
                qrCodeState
            )
        )
        AddSpacer(8)
        AddDivider(8)
        AddSpacer(4)
        // Notes come from one of three sources. If the pass option has a note URL, the notes State
        // is shown as it is. Otherwise, once loading has finished, the stored lines for this
        // credential id are joined, each followed by a newline; for example, lines ["A", "B"]
        // become "A\nB\n". Before loading finishes, or when the id has no entry, a
        // space-newline-space placeholder is used instead.
        val notesString = if (userPassViewModel.pass.optionInfo.noteUrl != null) {
            notes.value
        } else if (userNotesLoaded.value) {
            // userNotes is keyed by the main credential id; a missing key yields null and falls
            // through the ?: to the placeholder.
            userPassViewModel.userNotes[actualPass.first.mainCredential.id]
                ?.let { notesValue ->
                    buildString {
                        notesValue.forEach { line ->
                            append(line)
                            append("\n")
                        }
                    }
                } ?: " \n "
        } else {
            " \n "
        }

        // Any status for which isActive is false dims the notes to 20% opacity.
        val alphaVal = if (validationStatus.isActive()) 1F else 0.2F
        // Long press is wired twice with the same notesString and context: once through
        // combinedClickable on the modifier and once through MarkdownText's own longOnClickAction.
        // The plain click does nothing.
        MarkdownText(
            markdown = notesString,
            modifier = Modifier
                .combinedClickable(
                    onClick = EmptyClick,
                    onLongClick = LongClickNotesFirst(notesString, context)
                )
                .fillMaxWidth()
                .padding(16.dp)
                .alpha(alpha = alphaVal),
            color = colorResource(R.color.textColorPrimary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2,
            isTextSelectable = true,
            longOnClickAction = LongClickNotesSecond(notesString, context)
        )
        AddSpacer(8)
        // selectedIndex follows the pager's current page, not this card's page argument, so every
        // card highlights the same dot.
        DotsIndicator(
            totalDots = credentials.size,
            selectedIndex = pagerState.currentPage,
            selectedColor = colorResource(R.color.selected_pager_color),
            unSelectedColor = colorResource(R.color.unselected_pager_color)
        )
        AddSpacer(8)
    }
}

/**
 * Holds everything one interline pass screen needs. credentials drives the pager pages.
 * userCredentialsState is read only to compute the combined status for the summary entry.
 */
internal class PassDetailsContent(
    private val pass: Pass,
    private val credentials: List<Pair<UserCredential, UserCredential.Status>>,
    private val parentCredential: Credential,
    private val userCredentialsState: State<List<Pair<UserCredential, UserCredential.Status>>>,
    private val passOptionInfo: PassOptionInfo,
    private val scope: CoroutineScope,
    private val userPassViewModel: UserPassViewModel,
    private val flightBlock: String,
    private val flightSegment: String,
    private val qrCodeState: State<BaseQRCodeState.Status>,
    private val notesState: State<String>,
    private val userNotesLoadedState: State<Boolean>,
    private val context: Context
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.interline_card_pass_background))
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is built from the pass icon, the pass name and the service provider name.
            GlideItemHeader(
                glideItem = GlideItem(
                    pass.icon, pass.name, pass.serviceProvider.name
                )
            )

            AddSpacer(8)
            // The summary entry appears only when there is at least one credential. credentials[0]
            // supplies the user JWT shown beside the parent JWT.
            if (credentials.isNotEmpty()) {
                val parentJwt = JWT(parentCredential.jwt)
                val mainCredentials = credentials[0]
                // An expired parent overrides everything, so the summary shows Expired even when
                // user credentials are active. Otherwise the status comes from the live
                // userCredentialsState list, not from the credentials parameter.
                val validationStatus = if (parentJwt.convertToValidationStatus() is ValidationStatus.Expired) {
                    // Parent credential expired
                    ValidationStatus.Expired()
                } else {
                    userCredentialsState.value.map { it.first }.toValidationStatus()
                }
                // onClick is the shared no-op two-string action, so tapping the summary has no
                // effect.
                ShowOneInterlineEntry(
                    parentCredentialJwt = parentJwt,
                    userJwt = JWT(mainCredentials.first.mainCredential.jwt),
                    status = validationStatus,
                    onClick = NoOpNotesAction
                )
            }
            // The pager starts at page 0 and its state is remembered across recompositions. The
            // same state goes into every card for the dots indicator.
            val pagerState = rememberPagerState(0)
            // count equals credentials.size, so an empty list yields a pager with no pages.
            HorizontalPager(
                count = credentials.size,
                state = pagerState
            ) { page ->
                val credential = credentials[page]
                val jwtDetails = JWT(credential.first.mainCredential.jwt)
                // This when is an expression without an else branch, so it must cover every Status
                // value; a new value needs its own branch here. The mapping is ACTIVE to Valid,
                // NOT_ACTIVE to Pending, EXPIRED to Expired, and CONFIRMED to Confirmed.
                val status = when (credential.second) {
                    UserCredential.Status.ACTIVE -> {
                        // Valid and Expired are built here with both arguments null.
                        ValidationStatus.Valid(null, null)
                    }

                    UserCredential.Status.NOT_ACTIVE -> {
                        ValidationStatus.Pending
                    }

                    UserCredential.Status.EXPIRED -> {
                        ValidationStatus.Expired(null, null)
                    }

                    UserCredential.Status.CONFIRMED -> {
                        ValidationStatus.Confirmed()
                    }
                }

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each page sits in a rounded card with a 3dp border and zero elevation, on
                    // the same background colour as the outer column.
                    Card(
                        modifier = Modifier
                            .padding(8.dp),
                        shape = RoundedCornerShape(16.dp),
                        backgroundColor = colorResource(id = R.color.interline_card_pass_background),
                        border = BorderStroke(
                            width = 3.dp,
                            color = colorResource(id = R.color.card_stroke_color)
                        ),
                        elevation = 0.dp
                    ) {
                        // Arguments are positional and must match PassDetailsCardContent's
                        // parameter order. Reordering either side would silently swap values of
                        // the same type, such as the flight block and segment strings.
                        PassDetailsCardContent(
                            credential,
                            jwtDetails,
                            status,
                            passOptionInfo,
                            page,
                            credentials,
                            pagerState,
                            scope,
                            userPassViewModel,
                            flightBlock,
                            flightSegment,
                            qrCodeState,
                            notesState,
                            userNotesLoadedState,
                            context
                        )
                    }
                }
            }
        }
    }
}
