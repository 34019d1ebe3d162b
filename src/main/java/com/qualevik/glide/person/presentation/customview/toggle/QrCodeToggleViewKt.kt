/*
 * Two-way data binding adapters for the mode attribute on QrCodeToggleView.
 */
@file:JvmName("QrCodeToggleViewKt")

package com.qualevik.glide.person.presentation.customview.toggle

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView.ToggleMode

@BindingAdapter("mode")
fun QrCodeToggleView.setViewMode(mode: ToggleMode?) {
    // Null is ignored, and the equality check avoids re-setting a value that binding has just read
    // back.
    mode?.let {
        if (this.mode != it) this.mode = it
    }
}

@InverseBindingAdapter(attribute = "mode")
fun QrCodeToggleView.getViewMode(): ToggleMode {
    return this.mode
}

@BindingAdapter("modeAttrChanged")
fun QrCodeToggleView.setListener(listener: InverseBindingListener?) {
    // Each toggle change tells binding to read mode again through getViewMode.
    setOnToggleListener { listener?.onChange() }
}
