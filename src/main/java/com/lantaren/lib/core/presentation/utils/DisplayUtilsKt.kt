/*
 * Converts between dp and pixels; at density 2.75, 10 dp gives 27.5, rounded to 28 px.
 */
@file:JvmName("DisplayUtilsKt")

package com.lantaren.lib.core.presentation.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts with the screen density of the system resources, rounding to the nearest pixel.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Renamed because Int.dpToPx already compiles to a static dpToPx(int).
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).roundToInt()
