package com.qualevik.glide.person.presentation.customview.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

/**
 * Scroll view that can prevent its scroll actions.
 */
class LockableNestedScrollView(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs) {

    /**
     * Starts unlocked, so the view scrolls like a plain NestedScrollView until
     * setScrollingEnabled(false) is called.
     */
    private var scrollable: Boolean = true

    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled
    }

    private val isScrollable: Boolean
        get() = scrollable

    /**
     * When scrolling is disabled, touch events are not consumed, so the view does not scroll.
     * Otherwise, super.onInterceptTouchEvent and super.onTouchEvent calls will handle the
     * scrolling.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        if (isScrollable) super.onTouchEvent(ev) else false

    /**
     * Returning false while locked keeps child views receiving the whole gesture instead of the
     * scroll view stealing it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (isScrollable) super.onInterceptTouchEvent(ev) else false
}
