/*
 * Exposes the Int pxToDp extension through a plain object function.
 */
package com.lantaren.lib.core.presentation.utils

object DisplayUtils {
    fun pxToDp(px: Int): Int = px.pxToDp()
}
