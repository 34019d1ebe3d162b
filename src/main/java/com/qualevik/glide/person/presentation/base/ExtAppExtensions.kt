/*
 * Maps a loading flag and three kinds of state onto a LoadingDialog: true or a Loading state shows
 * it, and anything else hides or dismisses it.
 */
package com.qualevik.glide.person.presentation.base

import com.qualevik.glide.person.presentation.customview.LoadingDialog
import com.lantaren.lib.core.presentation.Status
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState

fun Boolean.toLoadingDialog(loadingDialog: LoadingDialog) {
    // False calls hide() rather than dismiss(), unlike the state-based variants below.
    if (this) loadingDialog.show() else loadingDialog.hide()
}

fun LoadingDialog.onState(state: ScreenState<*>) {
    if (state is ScreenState.Loading) show() else dismiss()
}

fun LoadingDialog.onStatus(state: SimpleLoadingState<*>) {
    if (state is SimpleLoadingState.Loading) show() else dismiss()
}

fun LoadingDialog.onStatus(state: Status) {
    if (state is Status.Loading) show() else dismiss()
}
