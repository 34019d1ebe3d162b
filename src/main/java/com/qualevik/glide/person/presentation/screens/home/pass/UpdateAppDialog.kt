/*
 * Shows a dialog that asks for an app update before a pass can be used, built through
 * DialogFactory's builder block. Both buttons run onCancel first, and only the update button then
 * starts an in-app update.
 */
package com.qualevik.glide.person.presentation.screens.home.pass

import android.app.Activity
import android.content.Context
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils

class UpdateAppDialog {
    fun showPassBelowMinVersion(context: Context, inAppUpdateUtils: InAppUpdateUtils, onCancel: () -> Unit) {
        DialogFactory.showDialog(context) {
            title(R.string.dialog_update_title)
            // Quantity 1 picks the singular plural form, and the second 1 fills its format
            // argument.
            message(text = context.resources.getQuantityString(R.plurals.dialog_add_pass_update_app_text, 1,
                1
            )
            )
            positiveButton(R.string.action_update) {
                onCancel()
                // The cast needs an Activity context; any other Context throws ClassCastException.
                inAppUpdateUtils.startUpdate(context as Activity)
            }
            negativeButton(R.string.action_cancel) {
                onCancel()
            }
            // The user must choose a button to leave the dialog.
            cancelable(false)
        }
    }
}
