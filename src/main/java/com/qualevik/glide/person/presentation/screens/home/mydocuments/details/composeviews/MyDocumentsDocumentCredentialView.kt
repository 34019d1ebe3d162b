/*
 * Renders the detail screen for a document credential with the biometric view's layout plus a text
 * card. A header, an image carousel, the body text and a centred delete button sit in one
 * top-aligned scrolling column, drawn after a full-size gradient background. Only the scroll
 * position is remembered locally, and image taps and the delete press go out through the callbacks
 * unchanged.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialItem
import com.qualevik.glide.person.presentation.screens.compose.CardWithCarousel
import com.qualevik.glide.person.presentation.screens.compose.CardWithText
import com.qualevik.glide.person.presentation.screens.compose.GradientBackground
import com.qualevik.glide.person.presentation.screens.compose.theme.GlideTheme
import com.qualevik.glide.person.presentation.screens.compose.theme.buildTypography
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews.components.MyDocumentHeader
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews.components.MyDocumentsTextButton
import com.google.accompanist.pager.ExperimentalPagerApi

/**
 * A document credential: its title, its images (a tap opens one full screen), its text and a delete button.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MyDocumentsDocumentCredentialView(
    documentCredentialItem: DocumentCredentialItem,
    navigateToPreviewDocument: (String) -> Unit,
    onDeleteDocument: () -> Unit
) {
    GlideTheme(
        typography = buildTypography(),
        darkTheme = isSystemInDarkTheme()
    ) {
        GradientBackground(
            modifier = Modifier
                .fillMaxSize()
        )
        // rememberScrollState keeps the scroll offset across recompositions. Because the whole
        // column scrolls, a long bodyText pushes the delete button further down instead of
        // squeezing it off the screen.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyDocumentHeader(title = documentCredentialItem.title)
            // The carousel hands back the tapped image as a String, which is passed on as-is to
            // navigateToPreviewDocument. What that string holds is decided by the item's images
            // list.
            CardWithCarousel(images = documentCredentialItem.images) { image -> navigateToPreviewDocument(image) }
            CardWithText(text = documentCredentialItem.bodyText)
            MyDocumentsTextButton(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                onClickAction = onDeleteDocument
            )
        }
    }
}
