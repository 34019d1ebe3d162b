/*
 * Callback that keeps a notes string and a context, and passes both to longClick when invoked.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.interline

import android.content.Context

internal class LongClickNotesFirst(
    private val notes: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        longClick(notes, context)
    }
}
