/*
 * Shows a list of selfie instructions, one inflated row each. onCreateViewHolder ignores viewType,
 * so every row uses the same layout and holder, and BaseAdapter passes each item to bind.
 */
package com.qualevik.glide.person.presentation.screens.registration.instruction.adapter

import android.view.View
import android.view.ViewGroup
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemSelfieInstructionBinding
import com.lantaren.lib.core.presentation.BaseAdapter
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.inflate

class SelfieInstructionsAdapter : BaseAdapter<SelfieInstruction>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SelfieInstruction> {
        return SelfieInstructionViewHolder.create(parent)
    }

    class SelfieInstructionViewHolder(itemView: View) : BaseViewHolder<SelfieInstruction>(itemView) {

        /**
         * Bound once per holder when it is created, so the views are not looked up again when the
         * holder is recycled.
         */
        val binding: ItemSelfieInstructionBinding = ItemSelfieInstructionBinding.bind(itemView)

        override fun bind(item: SelfieInstruction) {
            with(binding) {
                tvTitle.setText(item.text)
                // iconId must be a valid drawable resource id, because setImageResource resolves
                // it as one.
                ivIcon.setImageResource(item.iconId)
            }
        }

        companion object {
            fun create(parent: ViewGroup) =
                    SelfieInstructionViewHolder(parent.inflate(R.layout.item_selfie_instruction))
        }
    }
}
