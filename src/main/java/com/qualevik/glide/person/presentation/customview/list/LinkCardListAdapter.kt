/*
 * Adapter for link card rows. Each row shows a title from a string resource and an optional
 * drawable icon. It hides its divider when it is the last row, and a click on the row passes the
 * row's item to the item's own action. View holders are built from the item_card_list layout
 * through data binding.
 */
package com.qualevik.glide.person.presentation.customview.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemCardListBinding
import com.lantaren.lib.core.presentation.BaseAdapter
import com.lantaren.lib.core.presentation.BaseViewHolder

class LinkCardListAdapter : BaseAdapter<LinkCardListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LinkCardListItem> {
        // Inflated without attaching to the parent, because the RecyclerView attaches the row
        // itself. The result is cast to the concrete binding type.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_card_list, parent, false
        ) as ItemCardListBinding
        return CardListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LinkCardListItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        // Fetched here so the click listener below captures the item for this position.
        val item = getItemOnPosition(position)

        (holder as CardListItemViewHolder).isLastItem(position == adapterData.size - 1)

        // A new listener is set on every bind and replaces the one from any earlier item bound to
        // this view.
        holder.itemView.setOnClickListener {
            item.action.invoke(item)
        }
    }

    private inner class CardListItemViewHolder(private val binding: ItemCardListBinding) :
        BaseViewHolder<LinkCardListItem>(binding.root) {

        override fun bind(item: LinkCardListItem) {
            binding.apply {
                // The title is looked up from the resource id through the row view's context.
                tvItemCardText.text = binding.root.context.resources.getString(item.itemTitleResource)
                // A null icon clears and hides the icon view.
                item.itemIconResource?.let {
                    ivItemCardIcon.setImageResource(it)
                    ivItemCardIcon.visibility = View.VISIBLE
                } ?: run {
                    ivItemCardIcon.setImageDrawable(null)
                    ivItemCardIcon.visibility = View.GONE
                }
            }
        }
        fun isLastItem(isLast: Boolean = false) {
            // Only ever hides the divider; a false argument leaves its visibility as it is.
            if(isLast) binding.dvItemCardDivider.visibility = View.GONE
        }

    }
}
