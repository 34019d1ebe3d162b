/*
 * Bridges Compose nested scrolling to the classic View nested-scrolling system, so scroll and
 * fling deltas that a composable offers its parents are also offered to the View ancestors of the
 * given view. Each scroll callback starts a nested scroll on a NestedScrollingChildHelper for the
 * axes that move. It then dispatches the sign-flipped, whole-pixel delta and converts what the
 * View parents report back into a Compose offset. One reusable IntArray carries the consumed
 * pixels between the helper and that conversion. Pre-fling ends the nested scroll that the scroll
 * callbacks started.
 */
package com.qualevik.glide.person.presentation.customview

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class ViewInteropNestedScrollConnection(
    private val view: View
) : NestedScrollConnection {
    init {
        @Suppress("DEPRECATION")
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    /**
     * Shared out-array for consumed pixels, with x at index 0 and y at index 1. It is zeroed
     * before each dispatch so that a parent consuming nothing reads as zero, and the
     * unsynchronized lazy assumes all calls arrive on one thread.
     */
    private val tmpArray by lazy(LazyThreadSafetyMode.NONE) { IntArray(2) }
    private val viewHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).apply { isNestedScrollingEnabled = true }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Starts or keeps a nested scroll for the moving axes; if no View parent accepts, nothing
        // is consumed and Offset.Zero is returned.
        if (viewHelper.startNestedScroll(guessScrollAxis(available), source.toViewType())) {
            with(tmpArray) {
                fill(0)
                // View deltas run opposite to Compose offsets, hence the negation, and fractions
                // are rounded outward so a sub-pixel move still reaches the parents: y = 10.4 is
                // sent as -11.
                viewHelper.dispatchNestedPreScroll(
                    available.x.ceilAwayFromZero().toInt() * -1,
                    available.y.ceilAwayFromZero().toInt() * -1,
                    this,
                    null,
                    source.toViewType()
                )
                // Continuing the example, a parent that consumed -11 yields 11, capped to the 10.4
                // that was available.
                return toOffset(this, available)
            }
        }

        return Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (viewHelper.startNestedScroll(guessScrollAxis(available), source.toViewType())) {
            with(tmpArray) {
                fill(0)
                // Reports both what the composable consumed and the remainder still available; the
                // parents write what they take from that remainder into tmpArray.
                viewHelper.dispatchNestedScroll(
                    consumed.x.ceilAwayFromZero().toInt() * -1,
                    consumed.y.ceilAwayFromZero().toInt() * -1,
                    available.x.ceilAwayFromZero().toInt() * -1,
                    available.y.ceilAwayFromZero().toInt() * -1,
                    null,
                    source.toViewType(),
                    this
                )
                return toOffset(this, available)
            }
        }

        return Offset.Zero
    }

    /**
     * Offers the fling first as a pre-fling and, only if no parent takes it, as a fling marked
     * consumed. Either success reports the whole velocity as consumed, never a part of it.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        var consumed = false
        if (viewHelper.dispatchNestedPreFling(available.x * -1, available.y * -1) ||
            viewHelper.dispatchNestedFling(available.x * -1, available.y * -1, true)
        ) {
            consumed = true
        }

        // Ends the nested scroll started in the scroll callbacks, checking the touch type before
        // the non-touch one, so at most one type is stopped per fling.
        if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        } else if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }

        return if (consumed) available else Velocity.Zero
    }
}

// Rounds away from zero: ceil for non-negative values, floor for negative ones.
@Suppress("NOTHING_TO_INLINE")
private inline fun Float.ceilAwayFromZero(): Float = if (this >= 0) ceil(this) else floor(this)

/**
 * Scroll axes of the available offset: the axis with any movement, both when both move.
 */
private fun guessScrollAxis(available: Offset): Int {
    var axes = ViewCompat.SCROLL_AXIS_NONE
    if (abs(available.x) > 0f) axes = axes or ViewCompat.SCROLL_AXIS_HORIZONTAL
    if (abs(available.y) > 0f) axes = axes or ViewCompat.SCROLL_AXIS_VERTICAL
    return axes
}

/**
 * Only direct user input maps to a touch scroll; every other source, such as a fling animation,
 * counts as non-touch.
 */
private fun NestedScrollSource.toViewType(): Int =
    if (this == NestedScrollSource.UserInput) ViewCompat.TYPE_TOUCH else ViewCompat.TYPE_NON_TOUCH

/**
 * Converts what the view parents consumed (View sign, pixels) back to a Compose offset, never more
 * than was available.
 */
private fun toOffset(consumed: IntArray, available: Offset): Offset {
    // Caps on the side of the available sign: available x = -5 with consumed[0] = 8 gives -8,
    // which is raised to -5.
    val offsetX = if (available.x >= 0) (consumed[0] * -1f).coerceAtMost(available.x)
    else (consumed[0] * -1f).coerceAtLeast(available.x)
    val offsetY = if (available.y >= 0) (consumed[1] * -1f).coerceAtMost(available.y)
    else (consumed[1] * -1f).coerceAtLeast(available.y)
    return Offset(offsetX, offsetY)
}

/**
 * A connection that hands Compose nested scrolling on to the View parents of the given view (by
 * default the view hosting the composition).
 */
@Composable
fun rememberViewInteropNestedScrollConnection(
    view: View = LocalView.current
): NestedScrollConnection = remember(view) { ViewInteropNestedScrollConnection(view) }
