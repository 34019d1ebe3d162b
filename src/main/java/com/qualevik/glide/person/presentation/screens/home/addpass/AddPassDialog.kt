/*
 * Shows a dialog listing the passes about to be added and, on confirm, hands them to
 * AddPassDialogViewModel. showDialog reuses the dialog if it is still on screen. It then rebinds
 * the custom view, sets the title, text and button labels, wires the buttons and fills the
 * adapter, in that order. When any pass needs a newer app version, the confirm button becomes an
 * update action that calls onAppUpdateRequired instead of adding. passesToAdd is shared by setData
 * and the confirm listener, so a click adds the list from the latest showDialog call.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass

import android.content.Context
import android.content.res.Resources
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.DialogAddPassBinding
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.screens.home.browse.adapter.PassesAdapter
import com.qualevik.glide.person.presentation.screens.home.pass.containAppVersionDependentPasses

import javax.inject.Inject

class AddPassDialog @Inject constructor() {
    private var dialog: MaterialDialog? = null

    lateinit var binding: DialogAddPassBinding

    private val passesToAdd: MutableList<Pass> = mutableListOf()

    private val adapter = PassesAdapter()

    @Inject
    lateinit var viewModel: AddPassDialogViewModel

    @Inject
    lateinit var resources: Resources

    fun showDialog(
        context: Context,
        passes: List<Pass>,
        onCancel: (() -> Unit)? = null,
        onAppUpdateRequired: () -> Unit
    ) {
        // A new dialog is created only when none is showing; a repeat call while it is visible
        // keeps the same dialog and just refreshes its content and listeners.
        if (dialog?.isShowing != true) {
            dialog = DialogFactory.showCustomViewDialog(
                context = context,
                customViewId = R.layout.dialog_add_pass
            )
        }

        val appUpdateRequired = passes.containAppVersionDependentPasses()

        dialog?.initView(passes.size, appUpdateRequired)
        dialog?.setListeners(appUpdateRequired, onCancel, onAppUpdateRequired)
        setData(passes)
    }

    private fun MaterialDialog.initView(passesSize: Int, appUpdateRequired: Boolean = false) {
        // binding is reassigned on every call, so setListeners has to run after initView to attach
        // to the current view.
        binding = DialogAddPassBinding.bind(getCustomView())
        with(binding) {
            if (appUpdateRequired) {
                tvDialogAddPassTitle.text = resources.getString(R.string.dialog_update_title)
                tvDialogAddPassDescription.apply {
                    visibility = View.VISIBLE
                    // passesSize both picks the plural form and fills the format argument, so the
                    // text is worded for the count and shows it.
                    text = resources.getQuantityString(
                        R.plurals.dialog_add_pass_update_app_text,
                        passesSize,
                        passesSize
                    )
                }
                btnDialogAddPassAdd.text = resources.getString(R.string.action_update)
            } else {
                tvDialogAddPassTitle.text = resources
                    .getQuantityString(R.plurals.dialog_add_pass_title, passesSize, passesSize)
            }

            rvDialogAddPass.adapter = adapter
        }
    }

    private fun setData(data: List<Pass>) {
        passesToAdd.clear()
        passesToAdd.addAll(data)

        adapter.setData(passesToAdd)
    }

    private fun MaterialDialog.setListeners(
        appUpdateRequired: Boolean = false,
        onCancel: (() -> Unit)?,
        onAppUpdateRequired: () -> Unit
    ) {
        // Shared by the update path and the cancel button: it cancels the dialog first and then
        // runs onCancel if one was given.
        val dismissDialog = {
            cancel()
            onCancel?.invoke()
        }

        getCustomView().apply {
            binding.btnDialogAddPassAdd.setOnClickListener {
                if (appUpdateRequired) {
                    onAppUpdateRequired.invoke()
                    dismissDialog()
                } else {
                    // Hands the current passesToAdd to the view model, which starts a separate add
                    // for each pass.
                    viewModel.addPasses(passesToAdd)
                }
            }

            binding.btnDialogAddPassCancel.setOnClickListener {
                dismissDialog.invoke()
            }
        }
    }

    /** public methods */
    fun cancel() {
        // Does nothing before the first showDialog call, since dialog starts as null.
        dialog?.cancel()
    }
}
