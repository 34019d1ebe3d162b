/*
 * Data binding adapters that map image sources and ScreenState or SimpleLoadingState values onto
 * views. Image adapters skip null sources and leave whatever the view showed before. State
 * adapters pass toVisibility whether the state is Loading or Render, a swipe layout's refreshing
 * flag follows Loading, and a text view shows the message of a rendered SimpleState.Error.
 */
package com.lantaren.lib.core.presentation.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lantaren.lib.core.utils.loadBase64Image
import com.lantaren.lib.core.utils.loadImage
import com.lantaren.lib.core.utils.toVisibility

@BindingAdapter("image")
fun setDataImage(imageView: ImageView, icon: String?) {
    icon?.let { loadImage(imageView, it) }
}

@BindingAdapter("imageBase64")
fun setDataImageBase64(imageView: ImageView, icon: String?) {
    icon?.let { loadBase64Image(imageView, icon) }
}

/**
 * Accepts any source Glide can load and crops it to a circle as a bitmap.
 */
@BindingAdapter("circleImage")
fun ImageView.setCircleImage(icon: Any?) {
    icon?.let {
        Glide
            .with(this)
            .asBitmap()
            .apply(RequestOptions.circleCropTransform())
            .load(it)
            .into(this)
    }
}

@BindingAdapter("screenState")
fun <T> View.setDataState(screenState: ScreenState<T>) {
    visibility = toVisibility(screenState !is ScreenState.Loading)
}

@BindingAdapter("screenLoadingState")
fun <T> View.setDataSimpleState(screenState: SimpleLoadingState<T>?) {
    visibility = toVisibility(screenState !is SimpleLoadingState.Loading)
}

@BindingAdapter("screenStateSwipe")
fun <T> SwipeRefreshLayout.setDataState(screenState: SimpleLoadingState<T>?) {
    // A null state leaves the current refreshing flag untouched.
    screenState?.let {
        isRefreshing = it is SimpleLoadingState.Loading
    }
}

@BindingAdapter("successState")
fun <T> View.setDataStateForSuccess(screenState: ScreenState<T>) {
    visibility = toVisibility(screenState is ScreenState.Render)
}

@BindingAdapter("errorText")
fun <T> TextView.setTextOnError(screenState: ScreenState<SimpleState<T>>) {
    // Other states, and render states that are not errors, leave the text as it was.
    if (screenState is ScreenState.Render) {
        val renderState = screenState.renderState

        if (renderState is SimpleState.Error) {
            text = renderState.resultError.message
        }
    }
}
