// Stand-in for com.badoualy:stepper-indicator's StepperIndicator (not served here): a row of step
// circles, the steps up to the current one filled. Only what the app uses: currentStep.
package com.badoualy.stepperindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class StepperIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var stepCount: Int = DEFAULT_STEP_COUNT
        set(value) {
            field = value
            invalidate()
        }

    var currentStep: Int = 0
        set(value) {
            field = value.coerceIn(0, stepCount)
            invalidate()
        }

    private val donePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val pendingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (resources.displayMetrics.density * 24).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (stepCount <= 0) return
        val radius = height / 4f
        val spacing = width / (stepCount + 1f)
        for (step in 0 until stepCount) {
            canvas.drawCircle(spacing * (step + 1), height / 2f, radius, if (step <= currentStep) donePaint else pendingPaint)
        }
    }

    private companion object {
        const val DEFAULT_STEP_COUNT = 4
    }
}
