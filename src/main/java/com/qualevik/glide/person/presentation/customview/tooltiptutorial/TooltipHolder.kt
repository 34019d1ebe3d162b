/*
 * Pairs a built balloon with the arrow orientation and anchor view that VeriFLYTooltips uses to
 * place it.
 */
package com.qualevik.glide.person.presentation.customview.tooltiptutorial

import android.view.View

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

data class TooltipHolder(
    val balloon: Balloon,
    val orientation: ArrowOrientation,
    val anchor: View
)
