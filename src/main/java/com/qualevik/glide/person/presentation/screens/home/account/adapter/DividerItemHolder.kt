/*
 * Sets the height of a divider row from the item's margin, converted from dp to pixels.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

import android.view.View
import android.view.ViewGroup
import com.qualevik.glide.person.R
import com.lantaren.lib.core.presentation.inflate
import com.lantaren.lib.core.presentation.utils.dpToPx

class DividerItemHolder(itemView: View) :
    BaseAccountItemHolder<AccountDivider>(itemView) {

    override fun onBind(item: AccountDivider) = with(itemView) {
        // The height is set on every bind because a recycled row may have held a divider with a
        // different margin.
        this.layoutParams.height = dpToPx(item.marginDp)
    }

    companion object {
        fun create(viewGroup: ViewGroup): BaseAccountItemHolder<out AccountDivider> {
            return DividerItemHolder(viewGroup.inflate(R.layout.item_account_item_divider, false))
        }
    }
}
