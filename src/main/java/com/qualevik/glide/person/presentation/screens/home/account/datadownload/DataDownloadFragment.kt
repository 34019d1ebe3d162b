/*
 * Shows the outcome of a user data request as dialogs. On each start, the email from the
 * navigation arguments is posted into the view model. Status updates drive the loading dialog, and
 * on success or error they open a dialog whose positive button pops the back stack, leaving this
 * screen.
 */
package com.qualevik.glide.person.presentation.screens.home.account.datadownload

import androidx.navigation.fragment.navArgs

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentDataDownloadBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.onStatus
import com.qualevik.glide.person.utils.ErrorParser
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import com.lantaren.lib.core.utils.result.ResultError

class DataDownloadFragment : AppBaseFragment<DataDownloadViewModel, DataDownloadRoutes, FragmentDataDownloadBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_data_download

    override fun onStart() {
        super.onStart()
        val args = navArgs<DataDownloadFragmentArgs>()
        // postValue hands the value to the main thread later, so observers see the email only
        // after this call returns.
        viewModel.email.postValue(args.value.email)
    }

    override fun initView() {

    }

    override fun setObservers() {
        super.setObservers()
        viewModel.status.observe {
            // Runs for every state, including Success and Error, before any result dialog is
            // shown.
            loadingDialog().onStatus(it)
            // Loading and any other state open no result dialog.
            if (it is SimpleLoadingState.Success) {
                showSuccessInfo()
            } else if (it is SimpleLoadingState.Error) {
                showDialogError(it.resultError)
            }
        }
    }

    private fun showDialogError(resultError: ResultError) {
        DialogFactory.showDialog(requireContext()) {
            title(R.string.glide_error_title)
            // The message text comes from ErrorParser for the given error rather than from a fixed
            // string resource.
            message(text = ErrorParser.parseError(resultError))
            positiveButton(R.string.dialog_download_data_positive_button) {
                navigation.navController.popBackStack()
            }
        }
    }

    private fun showSuccessInfo() {
        DialogFactory.showDialog(requireContext()) {
            title(R.string.dialog_download_data_title)
            message(R.string.dialog_download_data_message)
            positiveButton(R.string.dialog_download_data_positive_button) {
                navigation.navController.popBackStack()
            }
        }
    }
}
