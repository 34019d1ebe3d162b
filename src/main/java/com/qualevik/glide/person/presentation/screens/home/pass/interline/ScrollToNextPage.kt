/*
 * Animates the pager one page forward, to page + 1.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline

import com.google.accompanist.pager.PagerState

internal suspend fun scrollToNextPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page + 1)
}
