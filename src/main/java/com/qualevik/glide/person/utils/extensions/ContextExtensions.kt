/*
 * Finds the Activity that a Context ultimately wraps.
 */
package com.qualevik.glide.person.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Unwraps baseContext recursively and throws IllegalStateException when no Activity is reached.
 */
internal fun Context.findActivity(): Activity =
  when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> throw IllegalStateException("no_activity")
  }
