/*
 * Callback that stores notes text and a context, and hands both to longClick each time it is
 * invoked.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline

import android.content.Context

internal class LongClickNotesSecond(
    private val notes: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        longClick(notes, context)
    }
}
