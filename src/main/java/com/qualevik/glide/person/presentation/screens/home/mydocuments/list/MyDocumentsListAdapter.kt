/*
 * Shows long-lived credentials as a list of rows, each with a title and a subtitle, and reports a
 * tapped row through the adapter's onItemClick callback. onCreateViewHolder inflates the item
 * layout with data binding, DocumentViewHolder writes an item's text into it, and onBindViewHolder
 * attaches the click listener.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemMyDocumentBinding
import com.qualevik.glide.person.presentation.screens.home.mydocuments.LongLivedCredentialView
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.CoreAdapter
import javax.inject.Inject

class MyDocumentsListAdapter @Inject constructor() :
    CoreAdapter<LongLivedCredentialView, MyDocumentsListAdapter.DocumentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        // The row is inflated with no parent and is not attached here; the RecyclerView adds it to
        // the list itself.
        val binding: ItemMyDocumentBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_my_document,
            null,
            false
        )
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The item is read once and captured by the listener, so a tap reports the item that was
        // at this position at bind time.
        val item = getItemOnPosition(position)

        holder.itemView.apply {
            rootView.setOnClickListener {
                // If no callback has been set, the tap does nothing.
                onItemClick?.invoke(item)
            }
        }
    }

    inner class DocumentViewHolder(
        private val binding: ItemMyDocumentBinding
    ) : BaseViewHolder<LongLivedCredentialView>(binding.root) {

        /**
         * Only the title and subtitle are shown; other fields of the item are not used by the row.
         */
        override fun bind(item: LongLivedCredentialView) = with(binding) {
            tvMyDocumentItemTitle.text = item.title
            tvMyDocumentItemDescription.text = item.subTitle

        }
    }
}
