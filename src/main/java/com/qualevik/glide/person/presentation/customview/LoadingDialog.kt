/*
 * Overrides show and dismiss so the LoadingView's state drives the dialog. show turns the view on,
 * and dismiss only turns it off; the dialog actually closes when the view's listener reports
 * onHide. dismissImmediate skips the view and closes through the base dialog at once.
 */
package com.qualevik.glide.person.presentation.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.DialogLoadingBinding
import com.qualevik.glide.person.presentation.customview.dialog.AppBaseDialog

/**
 * Full-window loading dialog around a LoadingView: show waits for the view's delay and dismiss
 * waits for its minimum display time, so a short load never flashes the spinner.
 */
class LoadingDialog(context: Context) : AppBaseDialog(context) {

    lateinit var binding: DialogLoadingBinding

    override fun getLayoutId(): Int = R.layout.dialog_loading

    override fun getCustomView(): View {
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initDialog() {
        // Back presses and outside touches cannot cancel it, and the transparent window background
        // leaves only the custom view visible.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.lvLoading.setListener(object : LoadingView.Listener {
            override fun onShow() {}

            // The dialog closes once the view has been hidden, after its minimum show time.
            override fun onHide() {
                // Calls the base dismiss directly, because the overridden one would only hide the
                // view again. The isShowing check skips the call if dismissImmediate has already
                // closed the dialog.
                if (isShowing) super@LoadingDialog.dismiss()
            }
        })
    }

    override fun show() {
        super.show()
        binding.lvLoading.setState(true)
    }

    override fun dismiss() {
        // Before the binding exists, or while the dialog is hidden, there is no view to animate,
        // so the base dismiss runs straight away.
        if (::binding.isInitialized && isShowing) binding.lvLoading.setState(false) else super.dismiss()
    }

    /**
     * Closes the dialog at once, without waiting for the view's minimum show time.
     */
    fun dismissImmediate() {
        super.dismiss()
    }
}
