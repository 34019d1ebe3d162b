/*
 * Compares old and new credential lists for DiffUtil by each credential's toString text. Item
 * identity and content use the same test, so two credentials match in both checks exactly when
 * their string forms are equal.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.adapter

import androidx.recyclerview.widget.DiffUtil

import com.qualevik.glide.person.domain.passes.model.Credential

class CredentialsDiffCallback(
    private val oldList: List<Credential>,
    private val newList: List<Credential>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].toString() == newList[newItemPosition].toString()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].toString() == newList[newItemPosition].toString()
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
