/*
 * Shows an error dialog with an OK button through DialogFactory; the title defaults to "Error".
 */
package com.qualevik.glide.person.utils

import android.content.Context
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.base.DialogFactory

fun Fragment.showErrorDialog(
    context: Context,
    title: String = "Error",
    message: String,
    click: ((MaterialDialog) -> Unit)? = null,
) = DialogFactory.showDialog(context) {
    title(text = title)

    message(text = message)
    // The optional click callback receives the dialog when OK is tapped.
    positiveButton(R.string.action_ok) { dialog ->
        click?.invoke(dialog)
    }
}
