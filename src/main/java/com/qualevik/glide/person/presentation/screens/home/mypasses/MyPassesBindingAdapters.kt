/*
 * Binds a view's visibility to the pass list carried by a screen state, so one view can show when
 * passes exist and another when there are none, and starts a blink on a nested get-started label
 * whenever the view turns visible.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses

import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.utils.toVisibility

@BindingAdapter("myPassesState", "visibleIfNotEmpty")
fun myPassesState(
    view: View,
    myPassesState: LiveData<ScreenState<SimpleState<List<Pass>>>>,
    visibleIfNotEmpty: Boolean,
) {
    (myPassesState.value as? ScreenState.Render)?.let { screenState ->
        (screenState.renderState as? SimpleState.Success)?.let {
            // visibleIfNotEmpty flips the test: true shows the view for a non-empty list, false
            // shows it only for an empty one; states that are not a rendered success leave
            // visibility as it was.
            val visible = if (visibleIfNotEmpty) it.data.isNotEmpty() else it.data.isEmpty()
            view.visibility = visible.toVisibility()
            if (visible) {
                val blinkAnimation = AnimationUtils.loadAnimation(view.context, R.anim.blink_20)
                // findViewById searches only this view and its descendants, so the blink runs just
                // when the label sits inside it; otherwise the null-safe call skips the animation.
                view.findViewById<View>(R.id.tvGetStartedSearch)?.startAnimation(blinkAnimation)
            }
        }
    }
}
