package com.qualevik.glide.person.presentation.screens.home.pass

import androidx.recyclerview.widget.RecyclerView
import com.qualevik.glide.person.presentation.customview.glide.GlideItemView

/**
 * The divider inset is the SMALLER item image size plus 32, so it lines up past the image; it
 * changes if that size changes.
 */
val CREDENTIAL_DIVIDER_MARGIN =
    GlideItemView.TypeMode.SMALLER.getImageSizeDp() + 32

/**
 * Selected turns on after delay and off after speed, both counted from the call, so speed must
 * exceed delay. With the defaults it is lit from 200 ms to 600 ms.
 */
private fun RecyclerView.ViewHolder.blink(delay: Long = 200, speed: Long = 600) {
    itemView.postDelayed({ itemView.isSelected = true }, delay)
    itemView.postDelayed({ itemView.isSelected = false }, speed)
}
