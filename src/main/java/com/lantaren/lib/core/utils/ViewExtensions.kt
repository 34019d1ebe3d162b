/*
 * View helpers that turn a Boolean into a visibility constant and that hide or show the soft
 * keyboard through InputMethodManager.
 */
package com.lantaren.lib.core.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * true gives View.VISIBLE, false View.GONE.
 */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

/**
 * Renamed because Boolean.toVisibility already compiles to a static toVisibility(boolean).
 */
@JvmName("visibilityOf")
fun toVisibility(visible: Boolean): Int = visible.toVisibility()

/**
 * true gives View.VISIBLE, false View.INVISIBLE, so the view keeps its space.
 */
fun Boolean.toInVisibility(): Int = if (this) View.VISIBLE else View.INVISIBLE

/**
 * Hides the keyboard from the focused view, or from the window when nothing has focus.
 */
fun Activity.hideSoftKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // decorView still has a window token, so hiding works when no view has focus.
    val view = currentFocus ?: window.decorView
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Focuses this view and shows the keyboard for it.
 */
fun View.openKeyboard(context: Context) {
    // Focus comes first because the input method shows only for the focused view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
