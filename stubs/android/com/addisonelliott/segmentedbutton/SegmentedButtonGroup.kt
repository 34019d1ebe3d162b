// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButtonGroup (SegmentedButton, not
// served): a horizontal row of SegmentedButtons of which one is selected; a tap or setPosition()
// moves the selection and tells the position-changed listener.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    private val buttons = arrayListOf<SegmentedButton>()
    private var onPositionChangedListener: OnPositionChangedListener? = null

    /** Index of the selected button, counted over the group's buttons. */
    var position: Int = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is SegmentedButton) {
            val index = buttons.size
            buttons.add(child)
            child.isSelected = index == position
            child.setOnClickListener { setPosition(buttons.indexOf(child), true) }
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        buttons.remove(child)
    }

    /** Selects the button at [position]; [animate] is accepted, the selection moves at once. */
    fun setPosition(position: Int, animate: Boolean) {
        if (position !in buttons.indices || position == this.position) return
        this.position = position
        buttons.forEachIndexed { index, button -> button.isSelected = index == position }
        onPositionChangedListener?.onPositionChanged(position)
    }

    fun setOnPositionChangedListener(listener: OnPositionChangedListener) {
        onPositionChangedListener = listener
    }
}
