/*
 * Card that paints a solid rectangle over its area except a centred circle, leaving a round window
 * whose fill colour follows the enabled state.
 */
package com.qualevik.glide.person.presentation.customview.mask

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.qualevik.glide.person.R

class CircleMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    val path = Path()
    private val paint: Paint

    init {
        // Software layer for the clipping done in onDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setBackgroundColor(Color.TRANSPARENT)
        paint = Paint()
        paint.color = ContextCompat.getColor(context, R.color.darkBlueGray)
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The circle is centred, with a radius of half the shorter side: a 200x100 view gives
        // centre (100, 50) and radius 50.
        path.addCircle(width.toFloat() / 2, height.toFloat() / 2, (Math.min(width, height)).toFloat() / 2, Path.Direction.CW)
        // clipOutPath exists only from API 26; below that, clipPath with DIFFERENCE removes the
        // circle from the clip the same way.
        if (Build.VERSION.SDK_INT < 26)
            canvas.clipPath(path, Region.Op.DIFFERENCE)
        else
            canvas.clipOutPath(path)
        paint.color = if (this.isEnabled) ContextCompat.getColor(context, R.color.darkBlueGray) else ContextCompat.getColor(context, R.color.windows_background_color)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
