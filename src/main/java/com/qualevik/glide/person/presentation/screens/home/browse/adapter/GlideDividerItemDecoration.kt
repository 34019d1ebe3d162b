/*
 * Draws list dividers as an overlay after RecyclerView has drawn its children, placing one strip
 * under each visible child's bottom margin. The settings come from either constructor and are read
 * on every onDrawOver pass.
 */
package com.qualevik.glide.person.presentation.screens.home.browse.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.glide.person.R
import com.lantaren.lib.core.presentation.utils.dpToPx

/**
 * Draws a drawable below every visible child (except the last unless hideLastDivider is off),
 * inset horizontally by a dp margin that is converted to pixels once at construction.
 */
class GlideDividerItemDecoration : RecyclerView.ItemDecoration {

    /**
     * Inset in pixels. It starts at the MARGIIN default, and the full constructor replaces it with
     * its own converted margin.
     */
    private var dividerMargin = dpToPx(MARGIIN)
    private var leftOnly = false
    private var hideLastDivider = true

    private var divider: Drawable?

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    /**
     * Uses the theme's listDivider drawable and keeps the default margin, two-sided inset and
     * hidden last divider.
     */
    constructor(context: Context) {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
    }

    constructor(
        context: Context,
        resId: Int = R.drawable.divider_passes,
        margin: Int = MARGIIN,
        leftOnly: Boolean = false,
        hideLastDivider: Boolean = true
    ) {
        divider = ContextCompat.getDrawable(context, resId)
        dividerMargin = dpToPx(margin)
        this.leftOnly = leftOnly
        this.hideLastDivider = hideLastDivider
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + dividerMargin
        // With leftOnly set, only the start edge is inset. For a width of 1080, no padding and a
        // 48px margin, the strip spans 48 to 1080 instead of 48 to 1032.
        val right = if (!leftOnly) {
            parent.width - parent.paddingRight - dividerMargin
        } else {
            parent.width - parent.paddingRight
        }

        // No divider is drawn below the last child when hideLastDivider is set
        val childCount = parent.childCount
        // With no children and hideLastDivider set, the range is 0 until -1, so nothing is drawn.
        for (i in 0 until if (hideLastDivider) childCount - 1 else childCount) {
            val child: View = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Starting below the bottom margin puts the divider under any spacing, such as the
            // margin PassesAdapter sets, instead of over the item.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + divider!!.intrinsicHeight

            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }
}
