/*
 * Wraps nullable notes and a context in a no-argument function that passes both to
 * createOneInterlineEntryLongClick.
 */
package com.qualevik.glide.person.presentation.customview

import android.content.Context

internal class CreateOneInterlineEntryLongClick2(private val notes: String?, private val context: Context) : () -> Unit {
   override fun invoke() {
      createOneInterlineEntryLongClick(notes, context)
   }
}
