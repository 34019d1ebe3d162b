package com.qualevik.glide.person.presentation.customview.pager2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Returns NO_POSITION when there is no layout manager or no snap view, such as an empty list.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: (position: Int) -> Unit
) {
    // Attaching first lets the listener find the snap view as soon as scrolling starts.
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior,
        object : OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) {
                // NO_POSITION is dropped so the callback only ever receives a valid position.
                if (position == RecyclerView.NO_POSITION) return
                onSnapPositionChangeListener(position)
            }
        }
    )

    addOnScrollListener(snapOnScrollListener)
}
