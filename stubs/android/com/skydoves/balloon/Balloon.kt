// Stand-in for com.skydoves.balloon.Balloon (Balloon tooltips, not served): a tooltip in a real
// PopupWindow next to its anchor, with an optional dimming overlay window that leaves the anchor
// uncovered, dismissed by an outside touch, an overlay click or the end of its lifecycle owner.
package com.skydoves.balloon

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.overlay.BalloonOverlayShape

class Balloon private constructor(private val builder: Builder) {

    /** The balloon's root: a rounded box holding the text or the inflated layout. */
    val contentView: View

    private val bodyWindow: PopupWindow
    private val overlayView: OverlayView?
    private val overlayWindow: PopupWindow?
    private var onBalloonDismissListener: OnBalloonDismissListener? = null

    init {
        val context = builder.context
        val root = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                setColor(builder.backgroundColor)
                cornerRadius = context.dp(builder.cornerRadius)
            }
            alpha = builder.alpha
            val padding = context.dp(builder.padding.toFloat()).toInt()
            setPadding(padding, padding, padding, padding)
        }
        val layoutRes = builder.layoutRes
        if (layoutRes != null) {
            LayoutInflater.from(context).inflate(layoutRes, root, true)
        } else {
            root.addView(TextView(context).apply {
                text = builder.text
                textSize = builder.textSize
                setTextColor(builder.textColor)
            })
        }
        contentView = root

        bodyWindow = PopupWindow(root, context.sizeOf(builder.width), context.sizeOf(builder.height)).apply {
            // Touches outside the window reach it as ACTION_OUTSIDE and dismiss it.
            isOutsideTouchable = builder.dismissWhenTouchOutside
            // Only FADE is mapped, to the platform toast animation; any other BalloonAnimation
            // leaves the PopupWindow's default animation, unlike the Balloon library, which gives
            // its other animation kinds their own styles.
            if (builder.balloonAnimation == BalloonAnimation.FADE) {
                animationStyle = android.R.style.Animation_Toast
            }
            setOnDismissListener {
                overlayWindow?.dismiss()
                onBalloonDismissListener?.onBalloonDismiss()
            }
        }

        if (builder.visibleOverlay) {
            overlayView = OverlayView(context, builder).apply {
                // The overlay takes every touch outside the balloon, so the screen below stays idle.
                setOnClickListener { if (builder.dismissWhenOverlayClicked) dismiss() }
            }
            overlayWindow = PopupWindow(
                overlayView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                if (builder.balloonOverlayAnimation == BalloonOverlayAnimation.FADE) {
                    animationStyle = android.R.style.Animation_Toast
                }
            }
        } else {
            overlayView = null
            overlayWindow = null
        }

        builder.lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The owner is gone: close without starting what the listener would show next.
                onBalloonDismissListener = null
                dismiss()
            }
        })
    }

    fun setOnBalloonDismissListener(listener: OnBalloonDismissListener) {
        onBalloonDismissListener = listener
    }

    /** Shows the balloon below the anchor, centred on it. */
    fun showAlignBottom(anchor: View) = show(anchor) { width, _ ->
        bodyWindow.showAsDropDown(anchor, (anchor.width - width) / 2, 0)
    }

    /** Shows the balloon above the anchor, centred on it. */
    fun showAlignTop(anchor: View) = show(anchor) { width, height ->
        bodyWindow.showAsDropDown(anchor, (anchor.width - width) / 2, -(height + anchor.height))
    }

    /** Shows the balloon right of the anchor, centred vertically on it. */
    fun showAlignRight(anchor: View) = show(anchor) { _, height ->
        bodyWindow.showAsDropDown(anchor, anchor.width, -(height + anchor.height) / 2)
    }

    /** Shows the balloon left of the anchor, centred vertically on it. */
    fun showAlignLeft(anchor: View) = show(anchor) { width, height ->
        bodyWindow.showAsDropDown(anchor, -width, -(height + anchor.height) / 2)
    }

    fun dismiss() {
        if (bodyWindow.isShowing) {
            bodyWindow.dismiss()
        }
    }

    private fun show(anchor: View, place: (width: Int, height: Int) -> Unit) {
        // Posted so the anchor is laid out and attached to its window when the popup needs it.
        anchor.post {
            if (bodyWindow.isShowing || !anchor.isAttachedToWindow) return@post
            val screenWidth = builder.context.resources.displayMetrics.widthPixels
            contentView.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            if (overlayWindow != null && overlayView != null) {
                overlayView.anchor = anchor
                overlayWindow.showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, 0, 0)
            }
            place(contentView.measuredWidth, contentView.measuredHeight)
            if (builder.balloonHighlightAnimation == BalloonHighlightAnimation.SHAKE) {
                val shake = builder.context.dp(4f)
                ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0f, shake, -shake, shake, -shake, 0f)
                    .setDuration(SHAKE_DURATION_MS)
                    .start()
            }
        }
    }

    /** Dims the whole window except a padded hole around the anchor. */
    @SuppressLint("ViewConstructor")
    private class OverlayView(context: Context, private val builder: Builder) : View(context) {
        var anchor: View? = null
            set(value) {
                field = value
                invalidate()
            }

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = builder.overlayColor }
        private val path = Path().apply { fillType = Path.FillType.EVEN_ODD }
        private val hole = RectF()

        override fun onDraw(canvas: Canvas) {
            path.reset()
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            anchor?.let { anchor ->
                val anchorOnScreen = IntArray(2).also { anchor.getLocationOnScreen(it) }
                val selfOnScreen = IntArray(2).also { getLocationOnScreen(it) }
                val padding = context.dp(builder.overlayPadding)
                val left = (anchorOnScreen[0] - selfOnScreen[0]).toFloat()
                val top = (anchorOnScreen[1] - selfOnScreen[1]).toFloat()
                hole.set(left - padding, top - padding, left + anchor.width + padding, top + anchor.height + padding)
                when (val shape = builder.overlayShape) {
                    is BalloonOverlayRoundRect -> path.addRoundRect(
                        hole, context.dp(shape.radiusX), context.dp(shape.radiusY), Path.Direction.CW
                    )
                    null -> path.addRect(hole, Path.Direction.CW)
                }
            }
            canvas.drawPath(path, paint)
        }
    }

    class Builder(internal val context: Context) {
        @LayoutRes internal var layoutRes: Int? = null
        internal var width: Int = BalloonSizeSpec.WRAP
        internal var height: Int = BalloonSizeSpec.WRAP
        internal var text: CharSequence = ""
        internal var textSize: Float = 12f
        internal var textColor: Int = Color.WHITE
        internal var cornerRadius: Float = 5f
        internal var alpha: Float = 1f
        internal var padding: Int = 0
        internal var backgroundColor: Int = Color.BLACK
        internal var balloonAnimation: BalloonAnimation? = null
        internal var lifecycleOwner: LifecycleOwner? = null
        internal var overlayShape: BalloonOverlayShape? = null
        internal var visibleOverlay: Boolean = false
        internal var overlayColor: Int = Color.TRANSPARENT
        internal var overlayPadding: Float = 0f
        internal var balloonOverlayAnimation: BalloonOverlayAnimation? = null
        internal var dismissWhenOverlayClicked: Boolean = true
        internal var balloonHighlightAnimation: BalloonHighlightAnimation = BalloonHighlightAnimation.NONE
        internal var dismissWhenTouchOutside: Boolean = true

        /** Content inflated from a layout instead of the text. */
        fun setLayoutRes(@LayoutRes value: Int): Builder = apply { layoutRes = value }

        // This stand-in draws no arrow (the callers set its size to 0); the side of the anchor is
        // chosen by the showAlign* call, so the arrow settings are accepted and not kept.
        fun setArrowSize(value: Int): Builder = this
        fun setArrowOrientation(value: ArrowOrientation): Builder = this
        fun setArrowPositionRules(value: ArrowPositionRules): Builder = this
        fun setArrowPosition(value: Float): Builder = this

        /** Width in dp, or [BalloonSizeSpec.WRAP]. */
        fun setWidth(value: Int): Builder = apply { width = value }

        /** Height in dp, or [BalloonSizeSpec.WRAP]. */
        fun setHeight(value: Int): Builder = apply { height = value }

        /** Text size in sp. */
        fun setTextSize(value: Float): Builder = apply { textSize = value }

        /** Corner radius in dp. */
        fun setCornerRadius(value: Float): Builder = apply { cornerRadius = value }
        fun setAlpha(value: Float): Builder = apply { alpha = value }

        /** Inner padding in dp, all sides. */
        fun setPadding(value: Int): Builder = apply { padding = value }
        fun setText(value: CharSequence): Builder = apply { text = value }
        fun setTextColor(value: Int): Builder = apply { textColor = value }
        fun setBackgroundColor(value: Int): Builder = apply { backgroundColor = value }
        fun setBalloonAnimation(value: BalloonAnimation): Builder = apply { balloonAnimation = value }

        /** The balloon is closed when this owner is destroyed. */
        fun setLifecycleOwner(value: LifecycleOwner?): Builder = apply { lifecycleOwner = value }
        fun setOverlayShape(value: BalloonOverlayShape): Builder = apply { overlayShape = value }
        fun setVisibleOverlay(value: Boolean): Builder = apply { visibleOverlay = value }
        fun setOverlayColor(value: Int): Builder = apply { overlayColor = value }

        /** Space in dp between the anchor and the edge of the overlay's hole. */
        fun setOverlayPadding(value: Float): Builder = apply { overlayPadding = value }
        fun setBalloonOverlayAnimation(value: BalloonOverlayAnimation): Builder =
            apply { balloonOverlayAnimation = value }
        fun setDismissWhenOverlayClicked(value: Boolean): Builder = apply { dismissWhenOverlayClicked = value }
        fun setBalloonHighlightAnimation(value: BalloonHighlightAnimation): Builder =
            apply { balloonHighlightAnimation = value }
        fun setDismissWhenTouchOutside(value: Boolean): Builder = apply { dismissWhenTouchOutside = value }

        fun build(): Balloon = Balloon(this)
    }

    private companion object {
        const val SHAKE_DURATION_MS = 400L
    }
}

private fun Context.dp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

private fun Context.sizeOf(spec: Int): Int =
    if (spec == BalloonSizeSpec.WRAP) ViewGroup.LayoutParams.WRAP_CONTENT else dp(spec.toFloat()).toInt()
