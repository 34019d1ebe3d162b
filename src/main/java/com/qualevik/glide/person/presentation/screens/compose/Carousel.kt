/*
 * Shows one page per base64 string in a horizontal pager and, when there is more than one image, a
 * row of dots that follows the pager's current page. Each page decodes its string with
 * loadBase64Image every time that page composes. Clicks go through CarouselImageClick, which is
 * given the callback, the list and the page index. The dots come from DotsIndicatorContent, which
 * receives the current page, an active and an inactive colour, and the count.
 */
package com.qualevik.glide.person.presentation.screens.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.customview.DotsIndicatorContent
import com.qualevik.glide.person.utils.loadBase64Image

/**
 * Pages through base64 images with dots below; a click on a page hands that page's image to
 * onImageClicked.
 */
@ExperimentalPagerApi
@Composable
fun Carousel(
    imageList: List<String>,
    state: PagerState,
    onImageClicked: (String) -> Unit = CarouselNoOpClick
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The page count comes from the list, so an empty list gives a pager with no pages.
        HorizontalPager(count = imageList.size, state = state) { page ->
            val bitmap: android.graphics.Bitmap? = loadBase64Image(imageList[page])
            // A null bitmap leaves that page blank, yet the page still counts in the pager and
            // among the dots.
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                        .clickable(onClick = CarouselImageClick(onImageClicked, imageList, page))
                )
            }
        }
        // A single image has nothing to page to, so no dots are drawn. For 3 images the row gets 3
        // dots.
        if (imageList.size > 1) {
            val dots = DotsIndicatorContent(
                state.currentPage,
                colorResource(R.color.textColorPrimary),
                colorResource(R.color.card_stroke_color),
                imageList.size
            )
            LazyRow(modifier = Modifier.padding(vertical = 8.dp)) {
                // Each dot is drawn by invoking dots with the item scope and that dot's index.
                items(imageList.size) { index -> dots(this, index) }
            }
        }
    }
}
