/*
 * Data binding adapters for the dashboard: a two-way "expandable" flag stored as an ImageView's
 * rotation, and a visibility binding driven by the passes screen state. The setter, getter and
 * click listener share one encoding, -90 degrees for expanded and 90 for collapsed, so they must
 * change together.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.LiveData
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.utils.toVisibility
import kotlin.Pair

@BindingAdapter("expandable")
fun ImageView.bindExpandable(expanded: Boolean) {
    if (expanded) {
        rotation = -90f
    } else {
        rotation = 90f
    }
}

@InverseBindingAdapter(attribute = "expandable")
fun ImageView.getExpanded(): Boolean {
    return rotation == -90f
}

/**
 * Each click flips the rotation first and then calls onChange, so the inverse adapter reads the
 * new value back into the bound property.
 */
@BindingAdapter("app:expandableAttrChanged")
fun ImageView.setExpandListener(attrChange: InverseBindingListener) {
    val listener = View.OnClickListener {
        if (rotation == -90f) {
            rotation = 90f
        } else {
            rotation = -90f
        }

        attrChange.onChange()
    }
    // Prefer the parent as click target so the whole row toggles the arrow
    if (parent is View) {
        (parent as View).setOnClickListener(listener)
    } else {
        // Reached when the parent is null or not a View, so the image itself takes the click.
        setOnClickListener(listener)
    }
}

/**
 * Acts only on a Render state holding Success; other states and a null value leave visibility
 * untouched. Example: with an empty list and visibleIfNotEmpty false, toVisibility receives true.
 */
@BindingAdapter("myPassesState", "visibleIfNotEmpty")
fun View.myPassesState(
    myPassesState: LiveData<ScreenState<SimpleState<List<Pair<Pass, ValidationStatus>>>>>,
    visibleIfNotEmpty: Boolean
) {
    myPassesState.value?.let {
        when (it) {
            is ScreenState.Render -> {
                when (val state = it.renderState) {
                    is SimpleState.Success -> {
                        if (visibleIfNotEmpty) {
                            visibility = state.data.isNotEmpty().toVisibility()
                        } else {
                            visibility = state.data.isEmpty().toVisibility()
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
