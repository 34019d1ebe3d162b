/*
 * Binds one AccountItem to the standard menu row: title, description, an optional extra line, the
 * more arrow, clickability and text color. The layout's original text colors are captured when the
 * holder is created. A recycled row that earlier showed red text for an important item can then
 * return to those colors. The description, extra line and colors are set on both branches of every
 * bind, so no state carries over from the previous item.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemAccountItemBinding
import com.lantaren.lib.core.presentation.inflate
import com.lantaren.lib.core.utils.isNotNullOrEmpty
import com.lantaren.lib.core.utils.toVisibility

class AccountItemHolder(itemView: View) :
    BaseAccountItemHolder<AccountItem>(itemView) {

    val binding = ItemAccountItemBinding.bind(itemView)
    /**
     * Captured before any bind changes the colors, so these are the layout's own colors.
     */
    private val defaultTitleColors = binding.tvTitle.textColors
    private val defaultDescriptionColors = binding.tvDescription.textColors

    /**
     * Views are recycled, so state set here for some items is reset for the others.
     */
    override fun onBind(item: AccountItem) = with(itemView) {
        binding.tvTitle.text = item.title
        binding.tvDescription.text = item.description
        // The extra line is shown only for items that have one.
        if (item.additionalDescription.isNotNullOrEmpty()) {
            binding.tvAccountItemAdditionalDescription.apply {
                text = item.additionalDescription
                visibility = View.VISIBLE
            }
        } else {
            binding.tvAccountItemAdditionalDescription.visibility = View.GONE
        }
        // The arrow depends on the same flag as the row's click state.
        binding.ivMore.visibility = item.isClickable.toVisibility()
        // These apply to itemView because of with(itemView), so rows that cannot be clicked are
        // also disabled and cannot take focus.
        isClickable = item.isClickable
        isFocusable = item.isClickable
        isEnabled = item.isClickable
        // Red text for important items, layout colors for ordinary items.
        if (item.isImportant) {
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(context, R.color.glide_red_color)
            )
            binding.tvDescription.setTextColor(
                ContextCompat.getColor(context, R.color.glide_red_color)
            )
        } else {
            binding.tvTitle.setTextColor(defaultTitleColors)
            binding.tvDescription.setTextColor(defaultDescriptionColors)
        }
    }

    companion object {
        /**
         * Returns the base holder type so the adapter's when can mix holder kinds.
         */
        fun create(viewGroup: ViewGroup): BaseAccountItemHolder<out BaseAccountItem> {
            return AccountItemHolder(viewGroup.inflate(R.layout.item_account_item, false))
        }
    }
}
