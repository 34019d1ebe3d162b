/*
 * Runs a guided tooltip tour: callers chain addTooltip and optionally addShowAgainTutorial, then
 * call show. Each tooltip is a Balloon with an overlay that does not dismiss it when tapped, and
 * all of them share one dismiss listener. show displays the first holder, and each dismissal
 * displays the next one by currentShowIndex until the list runs out. The optional show-again
 * balloon is appended last and can restart the tour.
 */
package com.qualevik.glide.person.presentation.customview.tooltiptutorial

import android.content.Context
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.LifecycleOwner

import com.qualevik.glide.person.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.OnBalloonDismissListener
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

/**
 * veriFLY tooltip tutorial.
 */
class VeriFLYTooltips(private val context: Context, private val lifecycle: LifecycleOwner) {

    /**
     * Tour order is insertion order; show and the dismiss listener both index into this list.
     */
    private val tooltips = arrayListOf<TooltipHolder>()

    /**
     * Read only when showAgain is true, since reading it before addShowAgainTutorial throws.
     */
    private lateinit var showMeAgain: TooltipHolder
    private var showAgain = false

    /**
     * Index of the next holder to display, not the one on screen; show resets it to 0 and then
     * moves it to 1.
     */
    private var currentShowIndex = 0
    /**
     * With three holders, dismissing index 0 shows index 1, then 2; dismissing the last leaves
     * currentShowIndex at 3, which fails 3 <= 2, so the tour ends.
     */
    private val dismissListener = OnBalloonDismissListener {
        if (currentShowIndex <= tooltips.size - 1) {
            tooltips[currentShowIndex++].run {
                // The balloon is placed opposite the arrow's side: a TOP arrow means it sits below
                // the anchor, pointing up at it.
                when (orientation) {
                    ArrowOrientation.TOP -> balloon.showAlignBottom(anchor)
                    ArrowOrientation.BOTTOM -> balloon.showAlignTop(anchor)
                    ArrowOrientation.LEFT -> balloon.showAlignRight(anchor)
                    ArrowOrientation.RIGHT -> balloon.showAlignLeft(anchor)
                    else -> { /* NO-OP - Unreachable */
                    }
                }
            }
        }
    }

    /**
     * Its dismissal continues the tour through the shared listener; returns this so calls can be
     * chained.
     */
    fun addTooltip(
        view: View,
        text: String,
        orientation: ArrowOrientation = ArrowOrientation.TOP
    ): VeriFLYTooltips {
        val tooltip = createTutorial(orientation, text)
        tooltip.setOnBalloonDismissListener(dismissListener)
        tooltips.add(TooltipHolder(tooltip, orientation, view))
        return this
    }

    fun show() {
        show(false)
    }

    /**
     * force is true only from the show-again button, which replays the tour without appending that
     * holder; the one appended by an earlier unforced call stays at the end of the list.
     */
    private fun show(force: Boolean = false) {
        currentShowIndex = 0
        if (showAgain && !force) {
            tooltips.add(showMeAgain)
        }
        tooltips[currentShowIndex++].run {
            when (orientation) {
                ArrowOrientation.TOP -> balloon.showAlignBottom(anchor)
                ArrowOrientation.BOTTOM -> balloon.showAlignTop(anchor)
                ArrowOrientation.LEFT -> balloon.showAlignRight(anchor)
                ArrowOrientation.RIGHT -> balloon.showAlignLeft(anchor)
                else -> { /* NO-OP - Unreachable */
                }
            }
        }
    }

    /**
     * Sets showAgain so that show appends this holder after the text tooltips; it shares their
     * dismiss listener.
     */
    fun addShowAgainTutorial(
        view: View,
        orientation: ArrowOrientation = ArrowOrientation.TOP
    ): VeriFLYTooltips {
        showAgain = true
        val tooltip = createShowAgain(orientation)
        tooltip.setOnBalloonDismissListener(dismissListener)
        showMeAgain = TooltipHolder(tooltip, orientation, view)
        return this
    }

    /**
     * Shows a layout with two buttons instead of text, and has no highlight animation.
     */
    private fun createShowAgain(
        orientation: ArrowOrientation
    ): Balloon {
        val b = Balloon.Builder(context)
            .setLayoutRes(R.layout.tutorial_show_me_again)
            .setArrowSize(0)
            .setArrowOrientation(orientation)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(tutorialArrowPosition)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setCornerRadius(tutorialCornerRadius)
            .setAlpha(tutorialAlpha)
            .setPadding(tutorialOverlayPadding.toInt())
            .setBackgroundColor(getColor(context, R.color.overlay_color))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(lifecycle)
            .setOverlayShape(
                BalloonOverlayRoundRect(
                    tutorialOverlayCornerRadius,
                    tutorialOverlayCornerRadius
                )
            )
            .setVisibleOverlay(true)
            .setOverlayColor(getColor(context, R.color.overlay_color))
            .setOverlayPadding(tutorialOverlayPadding)
            .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            .setDismissWhenOverlayClicked(false)
            .setBalloonHighlightAnimation(BalloonHighlightAnimation.NONE)
            .setDismissWhenTouchOutside(false)
            .build()

        // Restarts from the first tooltip; force keeps show from appending this holder.
        b.contentView.findViewById<Button>(R.id.showMeAgainButton)!!.setOnClickListener {
            b.dismiss()
            show(true)
        }
        // Only dismisses; the tour goes on only if other holders follow this one.
        b.contentView.findViewById<Button>(R.id.gotItButton)!!.setOnClickListener {
            b.dismiss()
        }
        return b
    }

    /**
     * Unlike the show-again balloon, it shakes for attention and uses a fixed padding of 5, not
     * the shared overlay padding.
     */
    private fun createTutorial(orientation: ArrowOrientation, text: String): Balloon =
        Balloon.Builder(context)
            .setArrowSize(0)
            .setArrowOrientation(orientation)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(tutorialArrowPosition)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setTextSize(tutorialTextSize)
            .setCornerRadius(tutorialCornerRadius)
            .setAlpha(tutorialAlpha)
            .setPadding(5)
            .setText(text)
            .setTextColor(getColor(context, R.color.white))
            .setBackgroundColor(getColor(context, R.color.overlay_color))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(lifecycle)
            .setOverlayShape(
                BalloonOverlayRoundRect(
                    tutorialOverlayCornerRadius,
                    tutorialOverlayCornerRadius
                )
            )
            .setVisibleOverlay(true)
            .setOverlayColor(getColor(context, R.color.overlay_color))
            .setOverlayPadding(tutorialOverlayPadding)
            .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
            .setDismissWhenOverlayClicked(false)
            .setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE)
            .build()
}
