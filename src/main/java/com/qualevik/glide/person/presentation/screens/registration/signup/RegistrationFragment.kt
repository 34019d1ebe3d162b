/*
 * Drives the sign-up screen from two view model streams. State changes toggle a loading dialog,
 * navigate on success, and turn errors into either a recovery dialog or a snackbar. Actions open
 * the confirmation dialog or move to recovery. Registration and recovery requests start only from
 * the dialogs' positive buttons. Account creation and an already existing account also record a
 * user status on a view model shared at activity scope.
 */
package com.qualevik.glide.person.presentation.screens.registration.signup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentRegistrationBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.screens.registration.UserStatus
import com.qualevik.glide.person.presentation.screens.registration.UserStatusViewModel
import com.qualevik.glide.person.utils.ErrorParser
import com.qualevik.glide.person.utils.GlideError
import com.lantaren.lib.core.utils.hideSoftKeyboard
import com.lantaren.lib.core.utils.openKeyboard
import com.lantaren.lib.core.utils.showSnackBarMessageCore
import timber.log.Timber

class RegistrationFragment :
    AppBaseFragment<RegistrationViewModel, RegistrationRoutes, FragmentRegistrationBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_registration

    /**
     * This view model is scoped to the activity, so other screens using it see the status set
     * here. It is lazy because requireActivity throws until the fragment is attached.
     */
    private val userStatusViewModel by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(
            UserStatusViewModel::class.java
        )
    }

    override fun initView() {
        viewModel.clearUser()
        // The keyboard opens 300 ms after the view is set up rather than during initView itself.
        binding.etFirstName.postDelayed({
            binding.etFirstName.openKeyboard(requireContext())
        }, 300)
    }

    override fun setObservers() {
        viewModel.uiState.observe { state ->
            Timber.d("observe state $state")

            // Every state except Loading hides the loading dialog, so success, errors and Idle all
            // clear it.
            if (state !is RegistrationStatus.Loading) {
                hideLoading()
            }
            when (state) {
                RegistrationStatus.UserCreated -> {
                    // The keyboard is hidden before navigating so it does not stay open over the
                    // instructions screen.
                    requireActivity().hideSoftKeyboard()
                    navigation.toInstructions()
                    userStatusViewModel.setUserStatus(UserStatus.NewUser)
                }
                RegistrationStatus.Loading -> {
                    loadingDialog().show()
                }
                is RegistrationStatus.Error -> {
                    // Only UserAlreadyExists gets the recovery dialog and marks the user as
                    // existing. Any other error shows its message in a snackbar over the activity
                    // content.
                    val error = ErrorParser.parseToGlideError(state.resultError)
                    if (error == GlideError.UserAlreadyExists) {
                        showRecoverDialog()
                        userStatusViewModel.setUserStatus(UserStatus.ExistingUser)
                    } else {
                        showSnackBarMessageCore(error.toMessage(), containerId = android.R.id.content)
                    }
                }
                RegistrationStatus.Idle -> Unit
            }
        }

        viewModel.actions.observe { action ->
            when (action) {
                is RegistrationAction.RecoveryEmailSent -> {
                    // The dialog is closed here directly because this event comes on the actions
                    // stream, not as a non-Loading state that would hide it.
                    loadingDialog().dismissImmediate()
                    navigation.toRecovery(action.email)
                }

                RegistrationAction.CheckEmail -> {
                    showCheckEmailDialog()
                }
            }
        }
    }

    private fun showCheckEmailDialog() {
        DialogFactory.showDialog(requireContext()) {
            title(R.string.dialog_confirm_email_title)
            // The !! assumes an email is already set. A null value throws while the dialog is
            // being built.
            message(
                text = getString(
                    R.string.dialog_confirm_email_message,
                    viewModel.email.value!!
                )
            )
            // Registration starts only from this button. The cancel button passes no handler.
            positiveButton(R.string.dialog_confirm_email_title) {
                viewModel.register()
            }
            negativeButton(R.string.action_cancel)

        }
    }

    private fun showRecoverDialog() {
        DialogFactory.showDialog(requireContext()) {
            title(R.string.dialog_recover_account_title)
            // Unlike the confirmation dialog, the email is passed to getString as it is, without
            // asserting non-null.
            message(
                text = getString(
                    R.string.dialog_recover_account_message,
                    viewModel.email.value
                )
            )
            positiveButton(R.string.action_recover_account) {
                viewModel.recoverAccount()
            }
            negativeButton(R.string.action_cancel)
        }
    }
}
