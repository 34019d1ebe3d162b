/*
 * Adapter for rows that each show a title, a text and a switch. It inflates item_privacy_card_list
 * through data binding. On bind, the switch is set to the item's isChecked value, and any user
 * toggle reports the new state to the item's action. It hides the row divider for the last
 * position. Debug logging only runs when Timber has at least one tree planted.
 */
package com.qualevik.glide.person.presentation.customview.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemPrivacyCardListBinding
import com.lantaren.lib.core.presentation.BaseAdapter
import com.lantaren.lib.core.presentation.BaseViewHolder
import timber.log.Timber

class SwitchCardListAdapter: BaseAdapter<SwitchCardListItem>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<SwitchCardListItem> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_privacy_card_list, parent, false
        ) as ItemPrivacyCardListBinding
        return CardListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SwitchCardListItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItemOnPosition(position)

        (holder as CardListItemViewHolder).isLastItem(position == adapterData.size - 1)
    }

    private inner class CardListItemViewHolder(private val binding: ItemPrivacyCardListBinding) :
        BaseViewHolder<SwitchCardListItem>(binding.root) {

        override fun bind(item: SwitchCardListItem) {
            with(binding) {
                tvItemCardTitle.text = item.title
                tvItemCardText.text = item.text
                // Skips building the log message when no Timber tree is planted.
                if (Timber.treeCount > 0) {
                    Timber.d("Setting value for switch: ${item.isChecked}")
                }

                // The old listener is removed first, so setting isChecked for a recycled row does
                // not fire the action of the item this view showed before.
                swPrivacy.setOnCheckedChangeListener(null)
                swPrivacy.isChecked = item.isChecked
                swPrivacy.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (Timber.treeCount > 0) {
                        Timber.d("onCheckChangedListener: $isChecked")
                    }
                    // The action gets the new state, but item.isChecked itself is not changed
                    // here.
                    item.action.invoke(isChecked)
                }
            }
        }

        fun isLastItem(isLast: Boolean = false) {
            // Only ever hides the divider; a false argument leaves its visibility as it is.
            if(isLast) binding.dvItemCardDivider.visibility = View.GONE
        }
    }
}
