/*
 * Lets layouts bind app:alertText, passing the value, null included, to setAlertText.
 */
@file:JvmName("AlertViewKt")

package com.qualevik.glide.person.presentation.customview.glide

import androidx.databinding.BindingAdapter

@BindingAdapter("app:alertText")
fun AlertView.setText(text: String?) {
    this.setAlertText(text)
}
