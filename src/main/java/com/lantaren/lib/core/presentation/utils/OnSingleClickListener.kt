/*
 * Drops taps that arrive within intervalMs of an accepted tap by claiming an atomic flag that a
 * delayed view post resets.
 */
package com.lantaren.lib.core.presentation.utils

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class OnSingleClickListener(
    private val clickListener: View.OnClickListener,
    private val intervalMs: Long = 1000L
) : View.OnClickListener {
    private var canClick = AtomicBoolean(true)
    override fun onClick(view: View) {
        // With the default 1000 ms, taps at 0 and 500 ms invoke the listener once.
        val canClick = canClick.getAndSet(false)
        if (canClick) {
            view.postDelayed({ this.canClick.set(true) }, intervalMs)
            clickListener.onClick(view)
        }
    }
}
