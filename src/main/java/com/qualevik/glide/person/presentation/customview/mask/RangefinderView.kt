/*
 * Overlay that tints the whole view except a horizontal window, inset by a side margin, of a set
 * height and centred on the view's vertical middle. Height and margin come from styled attributes
 * or from dp defaults. Each frame, onDraw rebuilds an inverse-filled rectangle path, clips to it
 * and fills the clip with the overlay colour.
 */
package com.qualevik.glide.person.presentation.customview.mask

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.qualevik.glide.person.R
import com.qualevik.glide.person.getColor
import com.lantaren.lib.core.presentation.utils.dpToPx

class RangefinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val defaultHeight = 200.dpToPx().toFloat()
    private val defaultMargin = 16.dpToPx().toFloat()

    private var mTransparentPaint: Paint = Paint()
    private var mSemiBlackPaint: Paint = Paint()
    private val mPath = Path()

    private var rangefinderHeight = defaultHeight
    private var rangefinderMargin = defaultMargin

    init {
        initPaints()
        initDimensions(attrs, defStyleAttr)
    }

    /**
     * Reads styleable indexes 0 and 1 as height and margin, falling back to the defaults when they
     * are missing; recycle returns the TypedArray.
     */
    private fun initDimensions(attrs: AttributeSet?, defStyleAttr: Int) {
        val attributes = context?.obtainStyledAttributes(attrs, R.styleable.RangefinderView, defStyleAttr, 0)
        rangefinderHeight = attributes?.getDimension(0, defaultHeight) ?: defaultHeight
        rangefinderMargin = attributes?.getDimension(1, defaultMargin) ?: defaultMargin
        attributes?.recycle()
    }

    /**
     * Both paints are transparent, so drawing with them leaves no visible mark; the tint comes
     * from drawColor.
     */
    private fun initPaints() {
        mTransparentPaint = Paint().apply {
            color = Color.TRANSPARENT
            strokeWidth = 10f
        }
        mSemiBlackPaint = Paint().apply {
            color = Color.TRANSPARENT
            strokeWidth = 10f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPath.reset()
        // height / 2 is integer division: a height of 601 with y 0 gives a middle of 300.
        val rangefinderMiddle = y + (height / 2)
        mPath.addRect(
            left.toFloat() + rangefinderMargin,
            rangefinderMiddle - rangefinderHeight / 2,
            right.toFloat() - rangefinderMargin,
            rangefinderMiddle + rangefinderHeight / 2,
            Path.Direction.CW
        )
        // Inverse fill so the overlay covers everything outside the rangefinder window
        mPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        canvas.drawRect(
            left.toFloat() + rangefinderMargin,
            rangefinderMiddle - rangefinderHeight / 2,
            right.toFloat() - rangefinderMargin,
            rangefinderMiddle + rangefinderHeight / 2,
            mTransparentPaint
        )
        canvas.drawPath(mPath, mSemiBlackPaint)
        // drawColor fills only the clipped area, leaving the window itself untinted.
        canvas.clipPath(mPath)
        canvas.drawColor(getColor(R.color.overlay_color))
    }
}
