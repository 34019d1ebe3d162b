/*
 * Binds the "loadingVisibility" attribute on progress bars: a ContentLoadingProgressBar is shown
 * or hidden through show()/hide(), while a plain ProgressBar gets its visibility from the Boolean.
 */
package com.lantaren.lib.core.presentation.utils

import android.widget.ProgressBar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.BindingAdapter
import com.lantaren.lib.core.utils.toVisibility

@BindingAdapter("loadingVisibility")
fun setLoadinge(view: ContentLoadingProgressBar, show: Boolean) {
    // show() and hide() let the widget delay its appearing and disappearing instead of switching
    // at once.
    if (show) view.show() else view.hide()
}

@BindingAdapter(value = ["loadingVisibility"])
fun setDataImage(view: ProgressBar, show: Boolean) {
    view.visibility = show.toVisibility()
}
