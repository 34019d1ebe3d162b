/*
 * Draws paging arrows onto a RecyclerView as an item decoration rather than as child views. The
 * init block converts dp sizes to pixels with the system density and lays out two ImageViews with
 * the same drawable, which drawArrows later renders straight onto the canvas. On each frame,
 * onDraw finds the first visible item and derives an interpolated scroll progress from its left
 * edge. It calls drawArrows only while that item is at rest. drawArrows shows the left arrow when
 * an earlier item exists and the right arrow when a later one does.
 */
package com.qualevik.glide.person.presentation.customview.indicator

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualevik.glide.person.R

import java.math.BigDecimal

import timber.log.Timber

/**
 * Custom [RecyclerView.ItemDecoration] that draws left and right arrows over the list.
 */
class ArrowPagerIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val colorActive: Int
    private val colorInactive: Int
    private val mIndicatorHeight: Int
    private val mIndicatorMargin: Int
    private val mIndicatorStrokeWidth: Float
    private val mIndicatorItemLength: Float
    private val mIndicatorItemPadding: Float
    private val mInterpolator: Interpolator
    private val mPaint: Paint
    private val imageSize: Int
    private val arrowLeft = ImageView(context)
    private val arrowRight = ImageView(context)

    init {
        colorActive = -0x22000000
        colorInactive = 0x33000000

        // DP comes from Resources.getSystem(), so sizes follow the device density; at density 2,
        // 32 dp becomes 64 px.
        mIndicatorHeight = (DP * 32).toInt()
        mIndicatorStrokeWidth = DP * 4
        mIndicatorItemLength = DP * 4
        mIndicatorItemPadding = DP * 12
        mInterpolator = AccelerateDecelerateInterpolator()

        mIndicatorMargin = (DP * 20).toInt()

        mPaint = Paint()

        imageSize = (DP * 25).toInt()

        arrowLeft.setImageResource(R.drawable.ic_more)
        arrowLeft.rotation = 180F
        // These views are never measured by a parent, so layout here gives each one
        // imageSize-square bounds to draw into.
        arrowLeft.layout(0, 0, imageSize, imageSize)

        arrowRight.layout(0, 0, imageSize, imageSize)
        arrowRight.setImageResource(R.drawable.ic_more)
        // The clicks only log, and only when a Timber tree is planted.
        arrowRight.setOnClickListener {
            if (Timber.treeCount > 0) Timber.d("Right Click")
        }
        arrowLeft.setOnClickListener {
            if (Timber.treeCount > 0) Timber.d("Left Click")
        }

        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // An adapter must be set, otherwise this throws.
        val adapter = parent.adapter!!

        val itemCount = adapter.itemCount

        if (itemCount <= 1) return

        // Parent height
        val height = parent.height

        val layoutManager = parent.layoutManager as LinearLayoutManager?

        val activePostion = layoutManager!!.findFirstVisibleItemPosition()

        // NO_POSITION means nothing is laid out, so there is no item to anchor the arrows to.
        if (activePostion == RecyclerView.NO_POSITION) return

        val currentView = layoutManager.findViewByPosition(activePostion)

        val left = currentView!!.left
        val width = currentView.width
        val right = currentView.right


        val parentLeft = parent.left

        // scroll progress of the current item
        val progress: Float = mInterpolator.getInterpolation(left * 1f / width)
        // Example: with an item 1000 px wide, left 100 gives a ratio of 0.1 and a progress near
        // 0.024, so arrows draw; left 200 gives about 0.095, so they don't.
        val round = round(progress, 3)

        if (Timber.treeCount > 0) Timber.d(
            "Parentleft = $parentLeft" + "left = $left" + " right=" + right + "width=" + width + "progress=" + progress + "round=" + round
        )
        // Arrows are drawn while the item sits at rest: its left edge in view and the rounded
        // progress at most 0.05, so they hide once a scroll moves it out.
        if (round <= 0.05f && left >= 0) {

            if (Timber.treeCount > 0) Timber.i("drawArrow")
            drawArrows(parent, c, itemCount, activePostion)

        }


    }

    /**
     * Helper method to draw the arrows for the item at the given position.
     *
     * @param c Canvas to draw into
     */
    private fun drawArrows(
        parent: RecyclerView,
        c: Canvas,
        itemCount: Int,
        activePosition: Int,
    ) {

        // center vertically in the allotted part of above the list
        val arrowLeftPosX = mIndicatorMargin + imageSize / 2f
        // Example at density 2: imageSize is 50 px and the margin is 40 px, so the right arrow
        // spans from width - 65 to width - 15, centered 40 px from the edge.
        val arowRightPosX = parent.width - mIndicatorMargin - imageSize / 2f
        // With a parent 400 px high, (400 - 64) / 2 - 25 puts the arrow top at 143 px.
        val arrowPosY = (parent.height - mIndicatorHeight) / 2f - imageSize / 2f
        if (activePosition > 0) {
            c.save()
            // After the 180-degree rotation, the image drawn over 0..imageSize lands to the left
            // of and above the translated point. The extra imageSize in y brings it back to the
            // same rows as the right arrow, and it ends up centered mIndicatorMargin from the left
            // edge.
            c.translate(arrowLeftPosX, imageSize + arrowPosY)
            c.rotate(180F)
            arrowLeft.draw(c)
            c.restore()
        }

        // A right arrow appears only when a later item exists, for example positions 0 to 3 of 5.
        if (activePosition < itemCount - 1) {
            c.save()
            c.translate(arowRightPosX, arrowPosY)
            arrowRight.draw(c)
            c.restore()
        }


    }

    companion object {
        private val DP = Resources.getSystem().displayMetrics.density


        /**
         * Rounds half up through BigDecimal; for example, 0.0505 at 3 places becomes 0.051 and
         * 0.0504 becomes 0.050.
         */
        fun round(d: Float, decimalPlace: Int): Float {
            return BigDecimal.valueOf(d.toDouble()).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)
                .toFloat()
        }
    }
}
