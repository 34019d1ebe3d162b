/*
 * Shows active passes as a list of rows that each display only the pass icon. onCreateViewHolder
 * gives every row the same layout. ActivePassesViewHolder decodes the pass's base64 icon into the
 * row's image. onBindViewHolder runs the base class bind step first, then makes a click anywhere
 * on the row report that row's pass through onItemClick.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard.adapter

import android.view.View
import android.view.ViewGroup
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemActiveDigitalPassBinding
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.presentation.BaseAdapter
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.inflate
import com.lantaren.lib.core.utils.loadBase64Image
import javax.inject.Inject

class ActivePassesAdapter @Inject constructor() : BaseAdapter<Pass>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<Pass> {
        // viewType is ignored, so every row uses the same layout.
        return ActivePassesViewHolder(parent.inflate(R.layout.item_active_digital_pass, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<in Pass>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        // The pass is looked up again on each bind, so a recycled row reports the pass it shows
        // now, not the one it showed before.
        val item = getItemOnPosition(position)
        holder.itemView.setOnClickListener {
            // If onItemClick is unset, the safe call makes a click do nothing.
            onItemClick?.invoke(item)
        }
    }

    inner class ActivePassesViewHolder(itemView: View) : BaseViewHolder<Pass>(itemView) {

        val binding = ItemActiveDigitalPassBinding.bind(itemView)

        override fun bind(item: Pass) {
            binding.apply {
                ivItemActiveDigitalPassIcon.loadBase64Image(item.icon)
            }
        }
    }
}
