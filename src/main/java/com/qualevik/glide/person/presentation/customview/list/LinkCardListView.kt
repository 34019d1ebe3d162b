package com.qualevik.glide.person.presentation.customview.list

import android.content.Context
import android.util.AttributeSet
import com.lantaren.lib.core.presentation.BaseAdapter

/**
 * A custom view to show several cards of equal layout, in list view.
 * Job only to inflate a [RecyclerView] with a fixed header.
 *
 */
class LinkCardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCardListView<LinkCardListItem>(context, attrs, defStyle) {

    /**
     * Each view gets its own new adapter.
     */
    override fun createCardAdapter(): BaseAdapter<LinkCardListItem> {
        return LinkCardListAdapter()
    }

}
