/*
 * Displays a list of Markdown note strings, rendering each one into its row's text view. A long
 * press briefly marks the row as selected for half a second and passes the displayed text,
 * converted back from Markdown to plain text, to onLongItemClick if one is set.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user.adapter

import android.view.View
import android.view.ViewGroup
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemNoteBinding
import com.qualevik.glide.person.utils.markdownToText
import com.qualevik.glide.person.utils.setMarkdown
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.CoreAdapter
import com.lantaren.lib.core.presentation.inflate

class NoteAdapter : CoreAdapter<String, NoteAdapter.NoteViewHolder>() {
    var onLongItemClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoteViewHolder(parent.inflate(R.layout.item_note))

    inner class NoteViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
        val binding = ItemNoteBinding.bind(itemView)

        override fun bind(item: String) {
            itemView.setOnLongClickListener {
                it.isSelected = true

                // The text passed on is read back from the rendered view, not taken from the raw
                // item string.
                onLongItemClick?.invoke(binding.tvNote.text.markdownToText())

                it.postDelayed({ it.isSelected = false }, 500)

                true
            }

            binding.tvNote.setMarkdown(item)
        }
    }
}
