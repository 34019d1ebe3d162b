/*
 * Shared balloon styling values for VeriFLYTooltips: overlay padding, corner radii, alpha, arrow
 * position and text size.
 */
@file:JvmName("TooltipUtilsKt")

package com.qualevik.glide.person.presentation.customview.tooltiptutorial

internal const val tutorialOverlayPadding = 3f
internal const val tutorialOverlayCornerRadius = 12f
internal const val tutorialCornerRadius = 2f
internal const val tutorialAlpha = 0.9f
internal const val tutorialArrowPosition = 0.5f
internal const val tutorialTextSize = 15f
