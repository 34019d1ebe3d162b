/*
 * Requests further pages for a RecyclerView as the user nears the end of the list. Each scroll
 * clears the loading flag once the item count has grown past the last recorded total. It then
 * fetches when the list is not on its last page, nothing is loading and the end is within
 * visibleThreshold items. reset() returns to page 0 for a fresh list.
 */
package com.qualevik.glide.person.presentation.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class PageScrollingListener(
    var layoutManager: LinearLayoutManager,
    private var loading: Boolean = true,
    private val visibleThreshold: Int = 3,
    private val isLastPage: () -> Boolean,
    private val listener: (page:Int) -> Unit
) : RecyclerView.OnScrollListener() {
    private var firstVisibleItem: Int = 0
    private var previousTotal: Int = 0
    private var page = 0

    fun reset() {
        firstVisibleItem = 0
        previousTotal = 0
        page = 0
        loading = true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount: Int = recyclerView.childCount
        val totalItemCount: Int = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // Loading ends only when the item count grew, so a request that adds no items leaves
        // loading true and blocks further fetches.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        val lastPage = isLastPage.invoke()
        Timber.d(
            "onScrolled: isLastPage= $lastPage, loading=$loading" +
                " \n totalItemCount=$totalItemCount" +
                "\n visibleItemCount=$visibleItemCount" +
                " \n firstVisibleItem=$firstVisibleItem "
        )

        // With 50 items, 10 children on screen and a threshold of 3, a fetch fires once
        // firstVisibleItem reaches 37.
        if (!lastPage && !loading &&
            totalItemCount - visibleItemCount <=
            firstVisibleItem + visibleThreshold
        ) {
            fetchPasses()
        }
    }

    fun fetchPasses() {
        if (!isLastPage.invoke()) {
            // The counter starts at 0, so the first request asks for page 1.
            page++
            Timber.d("Load new page $page")
            loading = true
            listener.invoke(page)
        }
    }
}
