/*
 * Callback that receives the adapter position a snap helper settled on.
 */
package com.qualevik.glide.person.presentation.customview.pager2

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
