/*
 * Builds and shows MaterialDialog instances for the app's screens. Most helpers go through
 * showDialog, which applies the caller's builder block, sets outside-touch cancellation, shows the
 * dialog and returns it for further wiring. showScanQRConfirmationDialog also reads and writes a
 * boolean preference, so its prompt can be skipped; when skipped, it runs the confirm action
 * straight away.
 */
package com.qualevik.glide.person.presentation.base

import android.content.Context
import androidx.annotation.LayoutRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.DialogVeriflyQrOnlyBinding
import com.qualevik.glide.person.presentation.utils.SharedPreferenceUtils

object DialogFactory {
    fun showDialog(
        context: Context,
        cancelOnTouchOutside: Boolean = false,
        block: MaterialDialog.() -> Unit
    ): MaterialDialog {
        // cancelOnTouchOutside is applied after the block, so it overrides any outside-touch
        // setting the block makes.
        val materialDialog = MaterialDialog(context)
            .apply(block)
            .cancelOnTouchOutside(cancelOnTouchOutside)
        materialDialog.show()
        return materialDialog
    }

    fun showInvalidQrCodeError(
        context: Context,
        positiveClick: ((MaterialDialog) -> Unit)? = null,
        negativeClick: ((MaterialDialog) -> Unit)? = null
    ) {
        showDialog(context) {
            title(R.string.error_invalid_code)
            message(R.string.error_message_invalid_qr_code)
            positiveButton(R.string.action_retry, click = positiveClick)
            negativeButton(R.string.action_back_to_passes, click = negativeClick)
        }
    }

    fun showQrCodeError(
        context: Context
    ) {
        showDialog(context) {
            message(R.string.glide_error_invaild_flash_qr_code)
            positiveButton(R.string.action_ok)
        }
    }

    fun showConfirmationDialog(
        context: Context,
        items: List<String>,
        initialSelection: Int,
        title: String,
        onSelection: (selection: Int) -> Unit
    ) {
        // Built directly rather than through showDialog, so outside-touch cancellation keeps the
        // library default. The list is copied with toList, and only the tapped index reaches
        // onSelection.
        val materialDialog = MaterialDialog(context)
            .listItemsSingleChoice(
                items = items.toList(),
                initialSelection = initialSelection
            ) { _, index, _ ->
                onSelection(index)
            }
            .title(text = title)
        materialDialog.show()
    }

// to launch custom view dialog
    fun showCustomViewDialog(
        context: Context,
        title: String? = null,
        @LayoutRes customViewId: Int,
        cornerRadius: Float = 20f,
        scrollable: Boolean = false
    ): MaterialDialog {
        // The block's own cancelOnTouchOutside(true) is then reapplied by showDialog with the same
        // value. The title is set only when one is given.
        return showDialog(context, cancelOnTouchOutside = true) {
            customView(viewRes = customViewId, scrollable = scrollable)
            if (title != null) {
                title(text = title)
            }
            cornerRadius(cornerRadius)
            cancelOnTouchOutside(true)
        }
    }


    fun showScanQRConfirmationDialog(
        context: Context,
        onPositiveClick: () -> Unit
    ) {
        // The prompt is shown unless the stored flag is true, so the do-not-show-again box decides
        // whether later calls skip it.
        val sharedPreferenceUtils = SharedPreferenceUtils(context, "scanVeriflyQR")
        val showScanVeriflyQR: Boolean = sharedPreferenceUtils.getBoolean("showScanOnlyVeriflyQR")
        if (showScanVeriflyQR.not()) {
            val dialog = DialogFactory.showDialog(context) {
                customView(R.layout.dialog_verifly_qr_only)
                cornerRadius(20f)
                cancelOnTouchOutside(false)
            }
            val binding = DialogVeriflyQrOnlyBinding.bind(dialog.getCustomView())
            binding.btnDialogCancel.setOnClickListener {
                // Both buttons save the checkbox state, so cancelling with the box ticked also
                // suppresses future prompts.
                sharedPreferenceUtils.putBoolean("showScanOnlyVeriflyQR", binding.doNotShowAgain.isChecked)
                dialog.dismiss()
            }
            binding.btnDialogConfirm.setOnClickListener {
                // Dismisses before running the callback; cancel never runs it.
                sharedPreferenceUtils.putBoolean("showScanOnlyVeriflyQR", binding.doNotShowAgain.isChecked)
                dialog.dismiss()
                onPositiveClick.invoke()
            }

        } else{
            // With the prompt disabled, confirmation is assumed and the action runs at once.
            onPositiveClick.invoke()
        }
    }

    fun showYouMustBeRegisterDialog(context: Context, action: (()-> Unit)? = null) {
        DialogFactory.showDialog(context) {
            // The dialog is not cancelable, and showDialog also disables outside touches, so OK is
            // the only exit and the only way action runs.
            cancelable(false)
            message(R.string.you_must_be_registered_label)
            positiveButton(R.string.action_ok) {
                dismiss()
                if (action != null) {
                    action()
                }
            }
        }
    }

}
