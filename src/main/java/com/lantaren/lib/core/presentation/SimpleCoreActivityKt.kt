/*
 * Activity extensions for window flags: one clears translucent status and enables bar background
 * drawing so the given status bar color shows; the other toggles keep-screen-on, and does nothing
 * on a null activity or window.
 */
@file:JvmName("SimpleCoreActivityKt")

package com.lantaren.lib.core.presentation

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorInt

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}

fun Activity?.keepScreenOn(value: Boolean) {
    this?.window?.run {
        if (value) addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
