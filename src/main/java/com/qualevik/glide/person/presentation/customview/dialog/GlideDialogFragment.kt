/*
 * Shows a data-bound layout inside an AlertDialog themed with R.style.AppTheme_Dialog and binds
 * the given ViewModel to it. binding is assigned in onCreateDialog, so subclasses can use it only
 * after that runs.
 */
package com.qualevik.glide.person.presentation.customview.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import com.qualevik.glide.person.R
import com.lantaren.lib.core.presentation.ViewModelIdProvider

open class GlideDialogFragment(private val layoutRes: Int, val viewModel: ViewModel) :
    DialogFragment() {

    protected lateinit var binding: ViewDataBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity this throws IllegalStateException instead of building a
        // dialog.
        return activity?.let {
            val builder = AlertDialog.Builder(it, R.style.AppTheme_Dialog)

            binding = DataBindingUtil.inflate(
                it.layoutInflater,
                layoutRes,
                null,
                false
            )

            // The variable id comes from ViewModelIdProvider, and a null id makes the assertion
            // throw.
            binding.setVariable(ViewModelIdProvider.getViewModelId()!!, viewModel)

            builder.setView(binding.root)

            builder.create()

        } ?: throw IllegalStateException("Activity cannot be null")
    }

    companion object {
        val TAG: String = GlideDialogFragment::class.java.simpleName
    }
}
