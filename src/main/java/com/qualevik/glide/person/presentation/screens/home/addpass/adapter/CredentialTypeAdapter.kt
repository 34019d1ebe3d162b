/*
 * Shows a list of CredentialType items, with one enableClick flag fixed at construction. The flag
 * shapes each row's CredentialTypeItemView (more icon, clickability) when its holder is created,
 * and it is checked again on every tap before the item is passed to onItemClick. Holders come from
 * the companion factory, which inflates item_credential_type; bind then only pushes the item into
 * that view.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass.adapter

import android.view.View
import android.view.ViewGroup
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.presentation.customview.glide.CredentialTypeItemView
import com.lantaren.lib.core.presentation.BaseAdapter
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.inflate

class CredentialTypeAdapter(
    private var enableClick: Boolean
) : BaseAdapter<CredentialType>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<CredentialType> = CredentialTypeViewHolder.create(parent, enableClick)

    override fun onBindViewHolder(holder: BaseViewHolder<CredentialType>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Each bind replaces the row's listener and checks the flag at tap time, so with clicks
        // disabled, or no onItemClick set, a tap does nothing.
        holder.itemView.setOnClickListener {
            if (enableClick) onItemClick?.invoke(getItemOnPosition(position))
        }
    }

    class CredentialTypeViewHolder(itemView: View, var enableClick: Boolean) :
        BaseViewHolder<CredentialType>(itemView) {
        /**
         * The flag is per adapter, not per item, so the row's look is set once here rather than on
         * every bind.
         */
        init {
            itemView.findViewById<CredentialTypeItemView>(R.id.credentialTypeItem).apply {
                showMoreIcon(enableClick)
                isClickable(enableClick)
            }
        }

        override fun bind(item: CredentialType) {
            itemView.findViewById<CredentialTypeItemView>(R.id.credentialTypeItem)
                .setCredentialType(item)
        }

        companion object {
            fun create(parent: ViewGroup, enableClick: Boolean): CredentialTypeViewHolder =
                CredentialTypeViewHolder(
                    parent.inflate(R.layout.item_credential_type, false),
                    enableClick
                )
        }
    }
}
