/*
 * Both methods consult the same set of non-scrolling destinations. Those destinations keep the
 * toolbar pinned, while all others let it scroll away and bring it back on any downward scroll.
 * Neither method changes anything if the toolbar is not inside an AppBarLayout.
 */
package com.qualevik.glide.person.presentation.screens.home

import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.qualevik.glide.person.presentation.screens.home.navigation.HomeNavigation

/**
 * Expands the home toolbar and turns its scrolling on or off for the destination shown, through
 * the AppBarLayout that holds it.
 */
class ToolbarHandler(private val toolbar: Toolbar) {

    private val appBarLayout: AppBarLayout?
        get() = toolbar.parent as? AppBarLayout

    fun expandToolbar(destinationId: Int) {
        // Destinations whose toolbar does not scroll are never collapsed, so only the others animate.
        appBarLayout?.setExpanded(true, destinationId !in HomeNavigation.notScrollableDestinations)
    }

    fun setToolbarScrolling(destinationId: Int) {
        // Params of any other type mean the toolbar is not in an AppBarLayout, so the method
        // returns without change.
        val params = toolbar.layoutParams as? AppBarLayout.LayoutParams ?: return
        params.scrollFlags = if (destinationId in HomeNavigation.notScrollableDestinations) {
            0
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        }
        // Reassigning the params makes the toolbar lay out again with the new scroll flags.
        toolbar.layoutParams = params
    }
}
