/*
 * A FrameLayout that inflates view_card_list into itself and shows a titled list of card rows
 * through a CardListAdapter. The binding and adapter are set up during construction, so
 * setItemList and setTitle work as soon as the view exists.
 */
package com.qualevik.glide.person.presentation.customview.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ViewCardListBinding

class CardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    lateinit var binding: ViewCardListBinding
    /**
     * Created on first access, which happens in initialize when it is attached to the
     * RecyclerView.
     */
    private val adapter: CardListAdapter by lazy { CardListAdapter() }

    init {
        initialize()
    }

    private fun initialize() {

        // Passing true attaches the inflated layout as a child of this frame.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_card_list,
                this,
                true
            )

        binding.rvViewCardList.adapter = adapter

    }

    fun setItemList(list: List<CardListItemView>){
        adapter.setData(list)
    }

    fun setTitle(title: String) {
        binding.tvViewCardListTitle.text = title
    }
}
