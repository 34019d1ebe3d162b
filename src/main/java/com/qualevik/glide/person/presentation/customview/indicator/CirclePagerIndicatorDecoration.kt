/*
 * Draws a row of small outlined circles near the bottom of a horizontally paging RecyclerView, one
 * circle per adapter item, and reserves room for them under every item. getItemOffsets adds the
 * empty strip at the bottom of each item, and onDrawOver works out where the row goes inside that
 * strip. onDrawOver first draws every circle in the inactive colour. It then draws one circle in
 * the active colour, which slides toward the next position as the first visible child scrolls off
 * to the left. Both draw helpers share one Paint and set its colour themselves before drawing.
 */
package com.qualevik.glide.person.presentation.customview.indicator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class CirclePagerIndicatorDecoration(@ColorInt private val colorActive: Int, @ColorInt private val colorInactive: Int) :
    RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Density of the system display, used to turn the dp sizes below into pixels.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }

    /**
     * Height of the strip reserved under each item; the circles are centred vertically inside it.
     */
    private val mIndicatorHeight = (32 * DP).toInt()
    private val mIndicatorStrokeWidth = 4 * DP
    private val mIndicatorItemLength = 4 * DP
    private val mIndicatorItemPadding = 12 * DP

    private val mInterpolator: Interpolator = AccelerateDecelerateInterpolator()

    private val mPaint = Paint().apply {
        strokeWidth = mIndicatorStrokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The RecyclerView must have an adapter set, or this throws.
        val itemCount = parent.adapter!!.itemCount

        // With zero or one item, nothing is drawn.
        if (itemCount <= 1) return

        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * itemCount
        // Only the gaps between circles count, so 3 items give 3 * 4dp + 2 * 12dp = 36dp of total
        // width.
        val paddingBetweenItems = 0.coerceAtLeast(itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - mIndicatorHeight / 2f

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // The first visible item is treated as the current page, so the layout manager must be a
        // LinearLayoutManager or the cast throws.
        val highlightPosition = layoutManager.findFirstVisibleItemPosition()
        // If no item is visible, only the inactive circles are drawn.
        if (highlightPosition == RecyclerView.NO_POSITION) return

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(highlightPosition)!!
        val left = activeChild.left
        val width = activeChild.width
        val right = activeChild.right

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = mInterpolator.getInterpolation(left * -1 / width.toFloat())

        // With a child 1000px wide at left = -250, the raw fraction is 0.25, and the
        // accelerate-decelerate curve turns it into about 0.15.
        drawHighlights(c, indicatorStartX, indicatorPosY, highlightPosition, progress)
    }

    /**
     * Circles are centred at indicatorStartX and every 16dp (one length plus one gap) after it,
     * with a radius of half the item length.
     */
    private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        mPaint.color = colorInactive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the circle for every item
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength/ 2, mPaint)
            start += itemWidth
        }
    }

    /**
     * Draws the active circle in the slot of highlightPosition, moved right by progress times one
     * 16dp step, so progress 0.5 puts it 8dp past its slot.
     */
    private fun drawHighlights(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int, progress: Float) {
        mPaint.color = colorActive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        if (progress == 0f) {
            Timber.w("progress = 0")
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength/2, mPaint)
        } else {
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            // calculate partial highlight
            val partialLength = mIndicatorItemLength * progress + mIndicatorItemPadding * progress

            Timber.w("partialLength = $partialLength partialLengthWithout = $itemWidth")

            // draw the shifted highlight
            c.drawCircle(highlightStart + partialLength, indicatorPosY, mIndicatorItemLength/2, mPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom offset, so the circles fall inside that empty strip rather
        // than on top of the item content.
        outRect.bottom = mIndicatorHeight
    }
}
