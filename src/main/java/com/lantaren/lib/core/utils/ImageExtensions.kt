/*
 * Glide helpers that load a URL, Base64 text or any model into an ImageView; Glide.with on the
 * view ties each request to the lifecycle of the screen holding it.
 */
package com.lantaren.lib.core.utils

import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun loadImage(imageView: ImageView, url: String) {
    Glide.with(imageView)
        .load(url)
        .into(imageView)
}

/**
 * Shows a Base64-encoded image; requestOptions, when given, apply to the load.
 */
fun ImageView.loadBase64Image(base64Image: String, requestOptions: RequestOptions? = null) {
    // Base64.decode throws IllegalArgumentException on malformed text, before any load starts.
    val bytes = Base64.decode(base64Image, Base64.DEFAULT)
    Glide.with(this)
        .load(bytes)
        .apply(requestOptions ?: RequestOptions())
        .into(this)
}

/**
 * Two-argument form without options, for callers that cannot use Kotlin defaults.
 */
fun loadBase64Image(imageView: ImageView, base64Image: String) {
    imageView.loadBase64Image(base64Image)
}

/**
 * Loads any Glide model (URL or path, bitmap, resource id), cropped to a circle unless circleCrop
 * is false.
 */
fun ImageView.loadCircleImage(image: Any, circleCrop: Boolean = true) {
    Glide.with(this)
        .load(image)
        .apply(if (circleCrop) RequestOptions.circleCropTransform() else RequestOptions())
        .into(this)
}
