/*
 * Runs the account screen: a list of account items, the round profile photo and a delete-account
 * button, all fed by LiveData from AccountViewModel and its profileSettingsViewModel. Item lists
 * go to the adapter, delete-state changes become a loading dialog, a result dialog or a snackbar,
 * and a new image path refreshes the photo. A new photo is taken through CheckFaceActivity and
 * comes back in onActivityResult, which passes the bitmap to the view model to save. Item clicks
 * navigate through AccountRoutes, and a finished deletion ends on the registration screen.
 */
package com.qualevik.glide.person.presentation.screens.home.account

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentAccountBinding
import com.qualevik.glide.person.presentation.DeleteState
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.presentation.screens.facechecker.AllowedCameras
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceArgs
import com.qualevik.glide.person.presentation.screens.home.account.adapter.AccountItem
import com.qualevik.glide.person.presentation.screens.home.account.adapter.AccountItemsAdapter
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.lantaren.lib.core.utils.loadCircleImage

class AccountFragment : AppBaseFragment<AccountViewModel, AccountRoutes, FragmentAccountBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_account

    /**
     * The click callback is bound once, when the fragment is created; initView only attaches this
     * adapter to the list.
     */
    private val adapter = AccountItemsAdapter().apply {
        onAccountItemClick = this@AccountFragment::onAccountItemClick
    }

    override fun initView() {
        binding.rvItems.adapter = adapter
        binding.btDeleteAccount.setOnClickListener { showDeleteDialog() }

        binding.includeSettingsProfile.btEditUserPhoto.setOnClickListener {
            // The front camera is the only one allowed and upload is off; the request code is what
            // onActivityResult matches to recognise this result.
            CheckFaceActivity.startActivityForResult(
                fragment = this,
                requestCode = REQUEST_FACE_CAPTURE_CODE,
                checkFaceArgs = CheckFaceArgs(
                    allowUpload = false,
                    allowedCameras = AllowedCameras.FRONT_ONLY,
                    companionId = null,
                    isRegistration = true,
                )
            )
        }
    }

    override fun setObservers() {

        observe(viewModel.items) { adapter.setData(it) }

        observe(viewModel.deleteState) { state ->
            handleDeleteState(state)
        }

        observe(viewModel.profileSettingsViewModel.userConfigurationLiveData) { config ->
            config.imagePath?.let {
                binding.includeSettingsProfile.ivSettingsProfileImage.loadCircleImage(it)
                binding.includeSettingsProfile.ivSettingsProfileImage.isVisible = true
            }
        }
    }


    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // All three checks must pass, so another request code, a cancelled capture or an empty
        // result intent is ignored.
        if (requestCode == REQUEST_FACE_CAPTURE_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val image = CheckFaceActivity.parceFaceResultAsBitmap(requireActivity(), data)
            // Parsing can yield null, and then nothing is saved.
            image?.let {
                viewModel.saveUserImage(it)
            }
        }
    }

    private fun handleDeleteState(state: DeleteState) {
        // Any state other than Loading first calls hideLoading, so the indicator opened for
        // Loading is closed before a dialog or snackbar appears; states in the else branch only
        // close it.
        if (state !is DeleteState.Loading) hideLoading()
        when (state) {
            DeleteState.Loading -> loadingDialog().show()
            DeleteState.DeletingSuccess -> showDeleteSuccessDialog()
            is DeleteState.DeletingError -> showSnackBarMessage(state.resultError.message)
            else -> Unit
        }
    }

    private fun showDeleteSuccessDialog() {
        DialogFactory.showDialog(requireContext()) {
            title(R.string.dialog_account_deleted_title)
            message(R.string.dialog_account_deleted_message)
            // OK opens registration and finishes the current activity.
            positiveButton(R.string.action_ok) { showRegistrationActivity() }
        }
    }

    private fun onAccountItemClick(accountItem: AccountItem) {
        // Only the edit-details and download-data items navigate; any other item type is ignored.
        when (accountItem) {
            is AccountItem.EditPersonalDetails -> {
                // This reads the latest cached value instead of observing it, so if no
                // configuration has arrived yet the click does nothing.
                val userData = viewModel.profileSettingsViewModel.userConfigurationLiveData.value
                userData?.let {
                    navigation.toEditUsername(it.firstName, it.lastName)
                }
            }
            is AccountItem.DownloadAllData -> navigation.toDownloadData(accountItem.email)
            else -> {}
        }
    }

    private fun showRegistrationActivity() {
        startActivity(Intent(context, RegistrationActivity::class.java))
        // Finishing the host activity keeps Back from returning to the account screen after
        // registration opens.
        activity?.finish()
    }

    private fun showDeleteDialog() {
        DialogFactory.showDialog(requireContext()) {
            title(R.string.dialog_delete_account_title)
            message(R.string.dialog_delete_account_message)
            // Deletion starts only after confirmation; its progress and outcome come back through
            // deleteState to handleDeleteState.
            positiveButton(R.string.action_delete_account) { viewModel.deleteAccount() }
            negativeButton(R.string.action_cancel)
        }
    }

    companion object {
        /**
         * Ties the face-capture launch in initView to the check in onActivityResult; results with
         * any other request code are passed over.
         */
        const val REQUEST_FACE_CAPTURE_CODE = 1195
    }
}
