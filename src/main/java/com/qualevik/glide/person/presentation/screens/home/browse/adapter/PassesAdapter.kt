/*
 * Adapter for the browse list of passes, where each row inflates a browse pass card and gets a
 * click callback and a bottom margin. When a PageScrollingListener is supplied, setData and
 * clearData call reset on it before changing the data. setData and addData call fetchPasses on it
 * when given an empty list.
 */
package com.qualevik.glide.person.presentation.screens.home.browse.adapter

import android.view.View
import android.view.ViewGroup
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ItemBrowsePassBinding
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.base.PageScrollingListener
import com.lantaren.lib.core.presentation.BaseAdapter
import com.lantaren.lib.core.presentation.BaseViewHolder
import com.lantaren.lib.core.presentation.inflate
import com.lantaren.lib.core.presentation.utils.dpToPx

class PassesAdapter(
    private val margin: Int = SPACE,
    private val pageScrollingListener: PageScrollingListener? = null
) : BaseAdapter<Pass>() {

    class BrowsePassViewHolder(itemView: View) : BaseViewHolder<Pass>(itemView) {
        companion object {
            fun create(parent: ViewGroup): BrowsePassViewHolder {
                return BrowsePassViewHolder(parent.inflate(R.layout.item_browse_pass))
            }
        }

        val binding = ItemBrowsePassBinding.bind(itemView)

        override fun bind(item: Pass) {
            binding.browsePassView.setPass(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Pass> =
        BrowsePassViewHolder.create(parent)

    override fun setData(dataList: List<Pass>) {
        pageScrollingListener?.reset()
        super.setData(dataList)
        // An empty replacement list triggers fetchPasses once super has stored it.
        if (dataList.isEmpty()) {
            pageScrollingListener?.fetchPasses()
        }
    }

    override fun clearData() {
        pageScrollingListener?.reset()
        super.clearData()
    }

    override fun addData(dataList: List<Pass>) {
        super.addData(dataList)
        if (dataList.isEmpty()) {
            pageScrollingListener?.fetchPasses()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Pass>, position: Int) {
        // The item is read before binding so the click lambda hands this row's Pass to
        // onItemClick.
        val item = getItemOnPosition(position) as Pass

        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }

        val marginLayoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is in dp and is converted on every bind. With the default SPACE of 8, each
        // row gets 8dp below it.
        marginLayoutParams.bottomMargin = dpToPx(margin)
    }
}
