/*
 * Displays a mixed list of account rows. Each item's type ordinal becomes its view type, and
 * onCreateViewHolder turns that number back into the matching holder. Binding goes to the core
 * adapter first. After that, rows handled by AccountItemHolder get a click listener that passes
 * their item to onAccountItemClick.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

import android.view.ViewGroup
import com.qualevik.glide.person.setOnSingleClickListener
import com.lantaren.lib.core.presentation.CoreAdapter

class AccountItemsAdapter :
    CoreAdapter<BaseAccountItem, BaseAccountItemHolder<out BaseAccountItem>>() {

    /**
     * While this is null, row clicks do nothing.
     */
    var onAccountItemClick: ((AccountItem) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseAccountItemHolder<out BaseAccountItem> {
        // Reverses getItemViewType; for example, DIVIDER has ordinal 2, values()[2] gives DIVIDER,
        // and that gives DividerItemHolder.
        val accountItemType = AccountItemType.values()[viewType]
        val baseAccountItemHolder = when (accountItemType) {
            AccountItemType.SECTION -> SectionItemHolder.create(parent)
            AccountItemType.ITEM -> AccountItemHolder.create(parent)
            AccountItemType.DIVIDER -> DividerItemHolder.create(parent)
        }
        return baseAccountItemHolder
    }

    override fun getItemViewType(position: Int): Int {
        return getItemOnPosition(position).type.ordinal
    }

    override fun onBindViewHolder(
        holder: BaseAccountItemHolder<out BaseAccountItem>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val currentItem = getItemOnPosition(position)
        if (holder is AccountItemHolder) {
            // The listener is set again on every bind, so a recycled row reports its current item,
            // not an earlier one.
            holder.itemView.setOnSingleClickListener {
                onAccountItemClick?.invoke(currentItem as AccountItem)
            }
        }

    }
}
