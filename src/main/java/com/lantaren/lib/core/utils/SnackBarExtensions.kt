/*
 * Snackbar helpers for activities and fragments: each picks a parent view, makes the Snackbar,
 * adds the optional action through withAction, applies its placement and then shows it.
 */
package com.lantaren.lib.core.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows message over the activity's content.
 */
fun Activity.showSnackBarMessage(
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    snackAction: SnackAction? = null,
): Snackbar =
    Snackbar.make(findViewById<View>(android.R.id.content) ?: window.decorView, message, duration)
        .withAction(snackAction)
        .apply { show() }

/**
 * Shows message over the fragment's view, raised by yOffset pixels when given.
 */
fun Fragment.showSnackBarMessage(
    message: String,
    duration: Int = Snackbar.LENGTH_SHORT,
    action: SnackAction? = null,
    yOffset: Int? = null,
): Snackbar =
    Snackbar.make(requireView(), message, duration)
        .withAction(action)
        .apply {
            // A positive yOffset moves it up: 48 sets translationY to -48.
            yOffset?.let { view.translationY = -it.toFloat() }
            show()
        }

/**
 * Shows message in the view containerId of the activity (the fragment's view when not given),
 * above the view anchorId when given, with marginBottom pixels under it.
 */
fun Fragment.showSnackBarMessageCore(
    message: String,
    duration: Int = Snackbar.LENGTH_SHORT,
    marginBottom: Int? = null,
    snackAction: SnackAction? = null,
    @IdRes anchorId: Int? = null,
    @IdRes containerId: Int? = null,
): Snackbar {
    // A containerId that matches no view falls back to the fragment's view; requireView throws if
    // the fragment has none.
    val container = containerId?.let { requireActivity().findViewById<View>(it) } ?: requireView()
    return Snackbar.make(container, message, duration)
        .withAction(snackAction)
        .apply {
            anchorId?.let { anchorView = requireActivity().findViewById(it) }
            // Ignored when the Snackbar's layout parameters carry no margins.
            marginBottom?.let { (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = it }
            // Called last, so the anchor and margin are already set when it appears.
            show()
        }
}

private fun Snackbar.withAction(snackAction: SnackAction?): Snackbar = apply {
    // A null action leaves the Snackbar without a button; otherwise its name labels the button and
    // a tap runs its action.
    snackAction?.let { setAction(it.name) { _ -> it.action() } }
}
