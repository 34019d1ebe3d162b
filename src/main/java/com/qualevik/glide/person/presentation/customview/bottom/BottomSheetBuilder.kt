/*
 * Builds a Material bottom sheet dialog that lists titled rows and reports a tapped row together
 * with the payload t given at construction. Calls chain: add rows with addItem, set a listener and
 * an optional cancel block, then either show the dialog or take it from build. A tap dismisses the
 * dialog before the listener runs.
 */
package com.qualevik.glide.person.presentation.customview.bottom

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetBuilder<T>(private val activity: Activity, private val t:T) {

    private var listener: OnItemClick<T>? = null
    private var bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetTheme)
    private val adapter = BaseBottomSheetAdapter()
    private var binding: BottomSheetBinding

    init {
        // binding is assigned here before initAdapter reads binding.rvList, so this order must
        // stay.
        binding = BottomSheetBinding.inflate(activity.layoutInflater)
        bottomSheetDialog.setContentView(binding.root)
        initAdapter()
    }

    private fun initAdapter(){
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        adapter.onItemClick = {
            bottomSheetDialog.dismiss()
            listener?.onBottomSheetItemClick(it.title, t)
        }
    }

    fun addItem(title:Int, icon:Int?=null):BottomSheetBuilder<T>{
        adapter.addItem(BottomSheetItem(title, icon))
        return this
    }

    fun setItemClickListener(listener: OnItemClick<T>):BottomSheetBuilder<T>{
        this.listener = listener
        return this
    }

    fun onCancel(block:()-> Unit):BottomSheetBuilder<T>{
        bottomSheetDialog.setOnCancelListener {
            block()
        }
        return this
    }

    fun show(){
        bottomSheetDialog.show()
    }

    fun build():BottomSheetDialog{
        return bottomSheetDialog
    }

    fun interface OnItemClick<T>{
        fun onBottomSheetItemClick(id:Int, t:T)
    }

}
