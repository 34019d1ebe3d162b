/*
 * RecyclerView adapter over adapterData: setData lets DiffUtil work out the notifications, addData
 * and clearData notify ranges themselves, and each row is bound with the item at its position.
 */
package com.lantaren.lib.core.presentation

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter holding a list of items, each bound by its holder.
 */
abstract class CoreAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {

    val adapterData: MutableList<T> = mutableListOf()

    var onItemClick: ((T) -> Unit)? = null
        /**
         * Renamed on the JVM because the setter would otherwise clash with setOnItemClick below.
         */
        @JvmName("assignOnItemClick") set

    /**
     * Same as assigning onItemClick, in the call form the screens use.
     */
    fun setOnItemClick(onItemClick: ((T) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    fun getItemOnPosition(position: Int): T = adapterData[position]

    override fun getItemCount(): Int = adapterData.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItemOnPosition(position))
    }

    /**
     * Replaces the items at once and notifies only what changed, as notifyChanged finds it.
     */
    open fun setData(dataList: List<T>) {
        // Diffs against a copy taken before adapterData is cleared, and refills before dispatching
        // so the RecyclerView reads the new items.
        val diffResult = notifyChanged(adapterData.toList(), dataList)
        adapterData.clear()
        adapterData.addAll(dataList)
        diffResult.dispatchUpdatesTo(this)
    }

    open fun addData(dataList: List<T>) {
        val start = adapterData.size
        adapterData.addAll(dataList)
        // Example: 3 items plus 2 new ones notifies an insertion of 2 at position 3.
        notifyItemRangeInserted(start, dataList.size)
    }

    open fun clearData() {
        val count = adapterData.size
        adapterData.clear()
        notifyItemRangeRemoved(0, count)
    }

    /**
     * Compares items by equals; override to tell items apart by identity.
     */
    open fun notifyChanged(old: List<T>, new: List<T>): DiffUtil.DiffResult =
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size

            override fun getNewListSize(): Int = new.size

            // Both checks use equals, so an edited item counts as removed and inserted, never as
            // changed: old [A, B] to new [A, B'] gives one removal and one insertion.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition] == new[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                old[oldItemPosition] == new[newItemPosition]
        })
}
