/*
 * Binding adapter for qrCodeStatus. It draws Generated's key as a QR code and shows the view.
 * Every other status sets it to GONE.
 */
@file:JvmName("BaseQRCodeStateKt")

package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.qualevik.glide.person.presentation.utils.createQrCode

@BindingAdapter("qrCodeStatus")
fun ImageView.myPassesState(status: BaseQRCodeState.Status) {
    when (status) {
        is BaseQRCodeState.Status.Generated -> {
            this.createQrCode(status.key)
            visibility = View.VISIBLE
        }
        else -> visibility = View.GONE
    }
}
