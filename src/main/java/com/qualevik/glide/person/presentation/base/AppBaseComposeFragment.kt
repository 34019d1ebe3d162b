/*
 * Base fragment whose view is a ComposeView rendering the subclass's ScreenView, with a shared
 * loading dialog and error snackbar. The dialog is created on the first request to show it, reused
 * by later show and hide calls, and dismissed and dropped in onDestroy. Error results are turned
 * into text by ErrorParser and shown through the package's showSnackBarMessage extension.
 */
package com.qualevik.glide.person.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.qualevik.glide.person.presentation.customview.LoadingDialog
import com.qualevik.glide.person.utils.ErrorParser
import com.lantaren.lib.core.AndroidComponent
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory
import com.lantaren.lib.core.presentation.DaggerFragment
import com.lantaren.lib.core.presentation.IViewModelCompose
import com.lantaren.lib.core.utils.result.ResultError
import javax.inject.Inject
import kotlin.reflect.KClass

abstract class AppBaseComposeFragment : DaggerFragment(), AndroidComponent, IViewModelCompose {

    private var loadingDialog: LoadingDialog? = null

    @Composable
    abstract fun ScreenView()

    @Inject
    override lateinit var viewModelFactory: IViewModelFactory

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ScreenView()
        }
    }

    /**
     * With a dialog already made, true shows it and false dismisses it. With none yet, true
     * creates and shows one, while false does nothing, so hiding before any show never builds a
     * dialog.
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

    /**
     * Creates the dialog on first use from the hosting activity; requireActivity throws if the
     * fragment is not attached.
     */
    protected fun loadingDialog(): LoadingDialog {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity() as FragmentActivity)
        }
        return loadingDialog!!
    }

    fun showError(resultError: ResultError) {
        showSnackBarMessage(ErrorParser.parseError(resultError))
    }

    fun hideLoading() {
        if(loadingDialog != null)
            loadingDialog?.dismiss()
    }

    /**
     * Dismissing before clearing the reference keeps a showing dialog from outliving the fragment;
     * a later request builds a fresh one.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
