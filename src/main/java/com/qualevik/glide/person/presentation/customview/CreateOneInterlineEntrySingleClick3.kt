/*
 * Holds a click callback and a possibly null JWT. Each invoke forwards both to
 * createOneInterlineEntrySingleClick.
 */
package com.qualevik.glide.person.presentation.customview

import com.auth0.android.jwt.JWT

internal class CreateOneInterlineEntrySingleClick3(private val onClick: (notes : String, pdfUri : String) -> Unit, private val userJwt: JWT?) : () -> Unit {
   override fun invoke() {
      createOneInterlineEntrySingleClick(onClick, userJwt)
   }
}
