/*
 * Card list view that plugs a SwitchCardListAdapter into the BaseCardListView card list.
 */
package com.qualevik.glide.person.presentation.customview.list

import android.content.Context
import android.util.AttributeSet

import com.lantaren.lib.core.presentation.BaseAdapter

class SwitchCardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCardListView<SwitchCardListItem>(context, attrs, defStyle) {

    /**
     * Expression body, so each call builds a fresh adapter.
     */
    override fun createCardAdapter(): BaseAdapter<SwitchCardListItem> = SwitchCardListAdapter()
}
