/*
 * Shows an alert dialog with a title, a message and one action button, set up through a Builder
 * lambda passed to build. The private constructor makes build the only way in, and the lambda
 * fills the Builder before the dialog exists.
 */
package com.qualevik.glide.person.presentation.customview.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.DialogGlideAlertBinding

class AlertGlideDialog private constructor(private val builder: Builder) :
    AppBaseDialog(builder.context, R.style.AppTheme_Dialog_Alert) {

    private val layoutId = R.layout.dialog_glide_alert
    lateinit var binding: DialogGlideAlertBinding

    override fun getLayoutId(): Int = layoutId

    override fun getCustomView(): View {
        // binding is set only here, so initDialog throws if it runs before getCustomView.
        binding = DialogGlideAlertBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initDialog() {
        binding.tvDialogMessage.text = builder.message
        binding.tvDialogTitle.text = builder.title
        // Without buttonText the button keeps the text from its layout.
        builder.buttonText?.let { binding.btAction.text = it }
        binding.btAction.setOnClickListener {
            // The action receives the dialog itself, and the dialog is dismissed afterwards
            // whether or not an action was set.
            builder.onButtonAction?.invoke(this)
            dismiss()
        }
    }

    companion object {
        fun build(context: Context, content: (Builder) -> Unit): AlertGlideDialog {
            val builder = Builder(context)
            content.invoke(builder)
            return AlertGlideDialog(builder)
        }
    }


    class Builder constructor(val context: Context) {
        var title: String? = null
        var message: String? = null
        var buttonText: String? = null
        var onButtonAction: ((dialog: AlertGlideDialog) -> Unit)? = null
    }
}
