/*
 * Animates the pager one page back, to page − 1.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline

import com.google.accompanist.pager.PagerState

internal suspend fun scrollToPreviousPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page - 1)
}
