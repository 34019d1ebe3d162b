/*
 * A frame layout that inflates view_divider as its own child when it is constructed, so the
 * divider's whole appearance comes from that layout.
 */
package com.qualevik.glide.person.presentation.customview.glide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.qualevik.glide.person.R

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        initialize()
    }

    private fun initialize() {
        // attachToRoot set to true adds the inflated layout directly to this view.
        LayoutInflater.from(context)
            .inflate(R.layout.view_divider, this, true)
    }
}
