/*
 * Frame layout that inflates the card list layout, which holds a title and a RecyclerView. During
 * construction it attaches an adapter supplied by the subclass. It then passes item lists to that
 * adapter and titles to the title view.
 */
package com.qualevik.glide.person.presentation.customview.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.ViewCardListBinding
import com.lantaren.lib.core.presentation.BaseAdapter

abstract class BaseCardListView<I: BaseCardListItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    lateinit var binding: ViewCardListBinding

    // Sub-classes should specify which adapter they are expecting
    private val adapter: BaseAdapter<I> by lazy { createCardAdapter() }

    init {
        initialize()
    }

    private fun initialize() {
        // Inflates the layout into this view and attaches it at once, so binding is set before
        // anything else uses it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_card_list, this, true
        )

        // Reading adapter here triggers the lazy createCardAdapter call.
        binding.rvViewCardList.adapter = adapter
    }

    /**
     * Runs while the base constructor is still executing, before any property initializers in the
     * subclass have run.
     */
    abstract fun createCardAdapter(): BaseAdapter<I>

    fun setItemList(list: List<I>) {
        adapter.setData(list)
    }

    fun setTitle(title: String) {
        binding.tvViewCardListTitle.text = title
    }
}
