/*
 * Compares two credential lists for RecyclerView diffing, treating two credentials as one item
 * only when their toString() text matches.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials.adapter

import androidx.recyclerview.widget.DiffUtil
import com.qualevik.glide.person.domain.passes.model.Credential

class CredentialsDiffCallback(
    private val oldList: List<Credential>,
    private val newList: List<Credential>
) : DiffUtil.Callback() {

    /**
     * Identity and content use the same string test, so a credential whose string form changes
     * counts as a removal plus an insertion, never as an in-place update.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].toString() == newList[newItemPosition].toString()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].toString() == newList[newItemPosition].toString()
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size
}
