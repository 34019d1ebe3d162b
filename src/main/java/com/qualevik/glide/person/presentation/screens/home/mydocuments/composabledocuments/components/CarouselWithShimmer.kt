/*
 * Shows a padded column holding either a loading placeholder or an image carousel, chosen by
 * whether the list is null. The caller supplies the pager state, so the current page position is
 * held outside this composable and passed straight through to Carousel.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.qualevik.glide.person.presentation.screens.compose.Carousel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@ExperimentalPagerApi
@Composable
fun CarouselWithShimmer(
    list: List<String>?,
    pagerState: PagerState
) {
    Column(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 15.dp, bottom = 30.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Placeholder shimmer while the images are still loading
        if (list == null) {
            // Its own modifier centers it, although the column aligns children to the start.
            ShimmerBox(
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.CenterHorizontally)
            )
        } else {
            // A non-null but empty list still reaches Carousel; only null shows the shimmer.
            Carousel(list, pagerState)
        }
    }
}
