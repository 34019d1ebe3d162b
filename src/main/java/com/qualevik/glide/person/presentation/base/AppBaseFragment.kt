/*
 * Base for data-binding fragments built on CoreFragment, adding the same lazily created loading
 * dialog and ResultError snackbar as the Compose base, plus re-expanding the app bar on each
 * resume. The dialog stays alive until onDestroy dismisses and clears it.
 */
package com.qualevik.glide.person.presentation.base

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.customview.LoadingDialog
import com.qualevik.glide.person.utils.ErrorParser
import com.google.android.material.appbar.AppBarLayout
import com.lantaren.lib.core.di.routes.Routes
import com.lantaren.lib.core.presentation.CoreFragment
import com.lantaren.lib.core.utils.result.ResultError

abstract class AppBaseFragment<VM : ViewModel, Route : Routes, Binding : ViewDataBinding> :
    CoreFragment<VM, Route, Binding>() {

    private var loadingDialog: LoadingDialog? = null

    override fun onResume() {
        super.onResume()
        // Skipped for Compose screens. Otherwise it finds the default toolbar in the bound layout
        // and, only when its direct parent is an AppBarLayout, expands it with animation so a
        // collapsed bar reopens on return.
        if (!usingCompose()) {
            binding.root.findViewById<Toolbar>(R.id.defaultToolbar)?.apply {
                if (parent is AppBarLayout) (parent as AppBarLayout).setExpanded(true, true)
            }
        }
    }

    /**
     * True shows the dialog, creating it if needed; false only dismisses an existing one and never
     * creates it.
     */
    fun showLoadingDialog(value: Boolean) {
        loadingDialog?.let {
            if (value)
                loadingDialog?.show()
            else
                loadingDialog?.dismiss()
        } ?: run {
            if (value)
                loadingDialog().show()
        }
    }

    protected fun loadingDialog(): LoadingDialog {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity() as FragmentActivity)
        }
        return loadingDialog!!
    }

    fun showError(resultError: ResultError) {
        showSnackBarMessage(ErrorParser.parseError(resultError))
    }

    /**
     * Dismisses but keeps the instance, so the next show reuses it.
     */
    fun hideLoading() {
        if (loadingDialog != null) loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
