/*
 * Wraps an image carousel in a padded, rounded, flat card with a theme background, and passes the
 * tapped image's string on to the caller.
 */
package com.qualevik.glide.person.presentation.screens.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.qualevik.glide.person.presentation.screens.compose.theme.veriflyColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState

@ExperimentalPagerApi
@Composable
fun CardWithCarousel(
    images: List<String>,
    modifier: Modifier = Modifier,
    onImageClicked: (String) -> Unit
) {
    // The default padding and width come first and the caller's modifier is chained after them, so
    // callers can add to these settings but not drop them.
    Card(
        modifier = Modifier
            .padding(start = 12.dp, top = 20.dp, end = 12.dp, bottom = 12.dp)
            .fillMaxWidth()
            .then(modifier),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = MaterialTheme.veriflyColors.cardBackgroundColor,
        elevation = 0.dp
    ) {
        // rememberPagerState keeps the current page across recompositions, so a redraw of the card
        // does not reset the carousel.
        val state = rememberPagerState()
        Carousel(images, state, { onImageClicked(it) })
    }
}
