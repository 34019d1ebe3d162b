/*
 * Binds loadingStatus so that a LoadingView shows while the ScreenState is Loading and hides for
 * any other state.
 */
@file:JvmName("LoadingViewKt")

package com.qualevik.glide.person.presentation.customview

import androidx.databinding.BindingAdapter

import com.lantaren.lib.core.presentation.viewmodel.ScreenState

@BindingAdapter(value = ["loadingStatus"])
fun <T> setDataStateForLoading(loadingView: LoadingView, screenState: ScreenState<T>) {
   loadingView.setState(screenState is ScreenState.Loading)
}
