/*
 * A (notes, pdfUri) callback whose invoke ignores both arguments and does nothing.
 */
package com.qualevik.glide.person.presentation.customview

internal object ShowOneInterlineEntryCallback : (String, String) -> Unit {
   override fun invoke(notes : String, pdfUri : String) {
   }
}
