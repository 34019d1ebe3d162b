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
     * Views are recycled, so any state set here conditionally can carry over from an earlier item.
     */
    override fun onBind(item: AccountItem) = with(itemView) {
        binding.tvTitle.text = item.title
        binding.tvDescription.text = item.description
        // The extra line is only made visible here, never hidden again.
        if (item.additionalDescription.isNotNullOrEmpty()) {
            binding.tvAccountItemAdditionalDescription.apply {
                text = item.additionalDescription
                visibility = View.VISIBLE
            }
        }
        binding.ivMore.visibility = item.isClickable.toVisibility()
        // Clickable, focusable and enabled follow one flag, so a non-clickable row ignores taps
        // and focus.
        isClickable = item.isClickable
        isFocusable = item.isClickable
        isEnabled = item.isClickable
        // Red text is only set, never reset for ordinary items.
        if (item.isImportant) {
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(context, R.color.glide_red_color)
            )
            binding.tvDescription.setTextColor(
                ContextCompat.getColor(context, R.color.glide_red_color)
            )
        }
    }

    companion object {
        fun create(viewGroup: ViewGroup): BaseAccountItemHolder<out BaseAccountItem> {
            return AccountItemHolder(viewGroup.inflate(R.layout.item_account_item, false))
        }
    }
}
