/*
 * Shows a list of BottomSheetItem rows, each held in a BottomItemView, and passes a tapped row's
 * item to the nullable onItemClick callback inherited from BaseAdapter. Items are appended one at
 * a time through addItem.
 */
package com.qualevik.glide.person.presentation.customview.bottom

import android.view.ViewGroup
import com.lantaren.lib.core.presentation.BaseAdapter
import com.lantaren.lib.core.presentation.BaseViewHolder

open class BaseBottomSheetAdapter  : BaseAdapter<BottomSheetItem>() {

    interface OnItemClickListener {
        fun onItemClick(item: BottomSheetItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BottomSheetItem> {
        return BottomItemView(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in BottomSheetItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemOnPosition = getItemOnPosition(position)
        holder.bind(itemOnPosition)
        holder.itemView.setOnClickListener {
            // Each row's listener captures the item bound at that position, and nothing runs while
            // onItemClick is null.
            onItemClick?.invoke(itemOnPosition)
        }
    }

    fun addItem(item: BottomSheetItem) {
        adapterData.add(item)
        // The new item sits at the last index, so a list of three becomes four and index 3 is
        // announced.
        notifyItemInserted(adapterData.size - 1)
    }
}
