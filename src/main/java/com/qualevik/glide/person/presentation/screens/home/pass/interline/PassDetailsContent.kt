package com.qualevik.glide.person.presentation.screens.home.pass.interline

import android.content.Context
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
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * One pager page for a pass, showing the pass, its notes and a dot indicator over all credentials.
 */
@Composable
internal fun PassDetailsContent(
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
        // maxPage is the credential count, so it is one past the last zero-based page index.
        AddOnePass(
            credential = actualPass.first.mainCredential,
            jwt = jwt,
            validationStatus = validationStatus,
            passOptionInfo = passOptionInfo,
            page = page,
            maxPage = credentials.size,
            pagerState = pagerState,
            scope = scope,
            userPassViewModel = userPassViewModel,
            flightBlock = flightBlock,
            flightSegment = flightSegment,
            action = ToggleViewModeOnGeneratedClick(
                userPassViewModel,
                qrCodeState
            )
        )
        AddSpacer(space = 8)
        AddDivider(8)
        AddSpacer(space = 4)
        // A pass with a note URL uses the fetched notes state, ignoring the per-credential user
        // notes.
        val notesString = if (userPassViewModel.pass.optionInfo.noteUrl != null) {
            notes.value
        } else if (userNotesLoaded.value) {
            // User notes are looked up by the main credential id, and a missing entry falls back
            // to the placeholder.
            userPassViewModel.userNotes[actualPass.first.mainCredential.id]
                ?.let { notesValue ->
                    buildString {
                        // Every line, the last included, ends with a newline, so ["a","b"] becomes
                        // "a\nb\n".
                        notesValue.forEach { line ->
                            append(line)
                            append("\n")
                        }
                    }
                } ?: " \n "
        } else {
            " \n "
        }

        // Inactive passes show their notes at 20% opacity.
        val alphaVal = if (validationStatus.isActive) 1F else 0.2F
        // The same notes text goes to both the modifier and the MarkdownText long-click, so either
        // long press acts on identical content.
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
        // Dots reflect the pager's current page rather than this page's own index.
        DotsIndicator(
            totalDots = credentials.size,
            selectedIndex = pagerState.currentPage,
            selectedColor = colorResource(R.color.selected_pager_color),
            unSelectedColor = colorResource(R.color.unselected_pager_color)
        )
        AddSpacer(8)
    }
}
