/*
 * Hides the soft keyboard for a view's window and clears its focus, and sets one visibility value
 * on several views.
 */
package com.lantaren.lib.core.presentation.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun Int.applyVisibility(vararg views: View) =
    views.forEach { it.visibility = this }
