/*
 * Shows left and right arrow buttons over a RecyclerView and pages it one item at a time.
 * initialize inflates the layout and wires each arrow's click to smoothScrollToPosition on the
 * first visible position plus or minus one. attachToRv stores the list and registers a scroll
 * listener whose callbacks feed setIsScrolled. setIsScrolled recalculates the arrows through
 * setArrows only when the scrolling flag flips. setArrows reads the adapter count and first
 * visible position, then passes them to setArrowVisibility, which hides both arrows while the list
 * moves horizontally.
 */
package com.qualevik.glide.person.presentation.customview.indicator

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualevik.glide.person.R
import com.lantaren.lib.core.presentation.utils.dpToPx
import com.lantaren.lib.core.utils.toVisibility

class ArrowNavigationView : FrameLayout {

    /**
     * Default constructor.
     */
    constructor(context: Context) : super(context) {
        // Kotlin runs the property initializers before this body, so parent is still null here and
        // setArrows takes its null branch, showing both arrows.
        initialize()
        setArrows()
    }

    /**
     * Constructor with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
        setArrows()
    }

    /**
     * Constructor with attributes.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        initialize()
        setArrows()
    }

    private val mIndicatorHeight = dpToPx(32)
    private val mIndicatorMargin = dpToPx(20)
    private var parent : RecyclerView? = null

    /**
     * Refreshed by setArrows from the first visible item, and NO_POSITION while no list is
     * attached.
     */
    private var activePosition = RecyclerView.NO_POSITION
    /**
     * Null until the first scroll callback, so that callback always counts as a change and
     * triggers setArrows.
     */
    private var isScrolling : Boolean? = null

    private fun initialize() {
        LayoutInflater.from(context).inflate(R.layout.view_arrow_navigation, this, true)

        // Reads the live first visible position rather than activePosition, so a click targets the
        // item actually shown; without a list or a visible item, nothing scrolls.
        findViewById<ImageView>(R.id.ivRight)!!.setOnClickListener {
            with(getActivePosition()) {
                if (this != RecyclerView.NO_POSITION) {
                    parent?.smoothScrollToPosition(this + 1)
                }
            }
        }

        findViewById<ImageView>(R.id.ivLeft)!!.setOnClickListener {
            with(getActivePosition()) {
                if (this != RecyclerView.NO_POSITION) {
                    parent?.smoothScrollToPosition(this - 1)
                }
            }
        }
    }

    fun attachToRv(parent: RecyclerView) {
        this.parent = parent
        this.parent!!.run {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    Log.d("SCROLL", "onScrollStateChanged: newState=${newState}")
                    // Settling to idle clears the flag, so the arrows reappear for the new
                    // position.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        setIsScrolled(false)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    Log.d("SCROLL", "onScrolled: dx=${dx} dy=${dy}")
                    // Any nonzero horizontal delta counts as scrolling; a zero dx clears the flag,
                    // as when RecyclerView reports a layout pass with dx 0.
                    setIsScrolled(dx != 0)
                }
            })
        }
    }

    private fun setIsScrolled(value: Boolean) {
        // Calling setArrows only on a change keeps it from running on every scroll frame.
        if (isScrolling != value) {
            isScrolling = value
            setArrows()
        }
    }

    private fun setArrows() {
        activePosition = getActivePosition()
        with(parent) {
            when (this) {
                null -> {
                    // Without a list, an item count of 4 and position 2 pass both checks in
                    // setArrowVisibility, so both arrows show.
                    setArrowVisibility(4, 2)
                }
                else -> {
                    val itemCount = adapter!!.itemCount
                    Log.d("TEST", "setArrows: itemCount=${itemCount}")
                    // With zero or one item there is nothing to page to, so both arrows are
                    // hidden.
                    if (itemCount <= 1) {
                        setArrowVisibility(0, 0, true)
                        return@setArrows
                    }
                    Log.d("TEST", "setArrows: activePosition=${activePosition}")

                    // Example: with 5 items at rest, position 0 shows only the right arrow and
                    // position 4 shows only the left.
                    setArrowVisibility(itemCount, activePosition, (isScrolling ?: false))
                }
            }
        }
    }

    private fun setArrowVisibility(
        itemCount: Int,
        activePostion: Int,
        forceHide: Boolean = false,
    ) {
        Log.d("TEST", "setArrowVisibility: $itemCount $activePostion $forceHide")
        findViewById<View>(R.id.ivLeft)!!.visibility =
            if (forceHide) View.GONE else (activePostion > 0).toVisibility()
        findViewById<View>(R.id.ivRight)!!.visibility =
            if (forceHide) View.GONE else (activePostion < itemCount - 1).toVisibility()
    }

    /**
     * The cast accepts only a LinearLayoutManager or none; with no list or layout manager this
     * yields NO_POSITION.
     */
    private fun getActivePosition() =
        (this.parent?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
}
