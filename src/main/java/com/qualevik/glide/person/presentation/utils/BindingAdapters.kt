/*
 * Data binding adapters that let a layout bind a float pixel size to a view's height or width.
 */
@file:JvmName("BindingAdaptersKt")

package com.qualevik.glide.person.presentation.utils

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Sets the view's height in pixels.
 */
@BindingAdapter("layout_height")
fun setLayoutHeight(view: View, height: Float) {
    // toInt() truncates, so 12.9f becomes 12, and -1f gives MATCH_PARENT. Assigning layoutParams
    // back makes the view request a new layout.
    view.layoutParams = view.layoutParams.apply { this.height = height.toInt() }
}

/**
 * Sets the view's width in pixels.
 */
@BindingAdapter("layout_width")
fun setLayoutWidth(view: View, width: Float) {
    view.layoutParams = view.layoutParams.apply { this.width = width.toInt() }
}
