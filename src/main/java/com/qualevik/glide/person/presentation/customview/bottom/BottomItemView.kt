/*
 * Holds one bottom sheet row: bind stores the item, sets the name from its string resource id and
 * shows the icon image only when the item has an icon.
 */
package com.qualevik.glide.person.presentation.customview.bottom

import android.view.View
import android.view.ViewGroup
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.BottomSheetItemBinding
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.inflate

class BottomItemView(parent: ViewGroup) : BaseViewHolder<BottomSheetItem>(
    parent.inflate(R.layout.bottom_sheet_item)
) {
    private var item: BottomSheetItem? = null
    val binding = BottomSheetItemBinding.bind(itemView)

    override fun bind(item: BottomSheetItem) {
        this.item = item
        // title is a string resource id
        binding.tvItemName.setText(item.title)

        if (item.icon == null) {
            binding.ivItemImage.visibility = View.GONE
        } else {
            binding.ivItemImage.visibility = View.VISIBLE
            // icon is a mutable property of another class, so Kotlin cannot smart-cast it after
            // the null check and needs the assertion.
            binding.ivItemImage.setImageResource(item.icon!!)
        }
    }

}
