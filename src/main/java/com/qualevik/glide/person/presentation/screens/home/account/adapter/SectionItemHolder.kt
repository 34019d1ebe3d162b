/*
 * Shows a SectionAccountItem's title in an account list row: create inflates the section layout
 * under the parent without attaching it, and onBind copies the title into the bound views.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

import android.view.View
import android.view.ViewGroup

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemAccountSectionBinding
import com.lantaren.lib.core.presentation.inflate

class SectionItemHolder(itemView: View) : BaseAccountItemHolder<SectionAccountItem>(itemView) {
    /**
     * Bound once per holder, so each rebind reuses the same views.
     */
    val binding = ItemAccountSectionBinding.bind(itemView)

    override fun onBind(item: SectionAccountItem) {
        binding.tvTitle.text = item.title
    }

    companion object {
        fun create(viewGroup: ViewGroup): BaseAccountItemHolder<out BaseAccountItem> {
            val itemView = viewGroup.inflate(R.layout.item_account_section, false)
            return SectionItemHolder(itemView)
        }
    }
}
