/*
 * Builds one list row per CardListItemView from the item_card_list layout, showing its title, an
 * optional icon and a click that hands the item to its own action. onCreateViewHolder inflates the
 * binding and wraps it in the inner holder. onBindViewHolder first lets the base class bind, then
 * hides the divider on the final position and sets the click listener.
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

class CardListAdapter : BaseAdapter<CardListItemView>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<CardListItemView> {

        val v: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_card_list,
            parent,
            false
        )
        return CardListItemViewHolder(v as ItemCardListBinding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<CardListItemView>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        // The item is read once here, so the click listener keeps the item that was bound at this
        // position.
        val itemOnPosition = getItemOnPosition(position)

        (holder as CardListItemViewHolder).isLastItem(position == adapterData.size - 1)

        holder.itemView.setOnClickListener {
            // The item passes itself to its action, so one shared lambda can tell which row was
            // tapped.
            itemOnPosition.action(itemOnPosition)
        }

    }

    private inner class CardListItemViewHolder(binding: ItemCardListBinding) :
        BaseViewHolder<CardListItemView>(
            binding.root
        ) {

        private val binding: ItemCardListBinding = binding


        override fun bind(item: CardListItemView) {
            // The title is a string resource id and is resolved through the row's own context.
            binding.tvItemCardText.text = binding.root.context.resources.getString(item.itemTitleResource)
            // With a null icon, ivItemCardIcon is cleared and hidden; only a set resource shows it.
            item.itemIconResource?.let { iconRes ->
                binding.ivItemCardIcon.setImageResource(iconRes)
                binding.ivItemCardIcon.visibility = View.VISIBLE
            } ?: run {
                binding.ivItemCardIcon.setImageDrawable(null)
                binding.ivItemCardIcon.visibility = View.GONE
            }
        }

        /**
         * Only a true value changes anything, hiding the divider; with false the divider's
         * visibility is left as it is.
         */
        fun isLastItem(isLast: Boolean = false) {
            if(isLast){
                binding.dvItemCardDivider.visibility = View.GONE
            }
        }

    }

}
