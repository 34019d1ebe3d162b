/*
 * Resolves a string resource, passing code as its format argument.
 */
package com.qualevik.glide.person.utils

import android.content.Context
import androidx.annotation.StringRes

fun @receiver:StringRes Int.toText(context: Context, code: Int? = null): String {
    return context.resources.getString(this, code)
}
