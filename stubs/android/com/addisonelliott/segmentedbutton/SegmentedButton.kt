// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButton (SegmentedButton, not served):
// one segment of a SegmentedButtonGroup, a TextView (android:text in layouts) that is selected
// (state_selected) while its segment is the group's position.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class SegmentedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        isClickable = true
    }
}
