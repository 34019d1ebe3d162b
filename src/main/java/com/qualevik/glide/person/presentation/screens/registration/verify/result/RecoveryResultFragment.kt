/*
 * Shows the outcome of recovering an account from a person id and code passed as navigation
 * arguments. On each start it asks RecoveryResultViewModel to run the recovery, then observes
 * uiState and maps each RecoveryStatus to a move through RecoveryResultRoutes: selfie
 * instructions, the home activity, or back to registration with a message.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify.result

import androidx.navigation.fragment.navArgs
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentRecoveryResultBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import timber.log.Timber

/**
 *This fragment help user to verify
 *it send user to the next step based on the application needs
 */
class RecoveryResultFragment :
    AppBaseFragment<RecoveryResultViewModel, RecoveryResultRoutes, FragmentRecoveryResultBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_recovery_result
    val navArgs by navArgs<RecoveryResultFragmentArgs>()

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen repeats the whole check and
        // recovery request.
        viewModel.recoverUser(navArgs.personId, navArgs.code)
    }

    override fun initView() {
        Timber.d("initView: ${navArgs.personId}")
    }

    override fun setObservers() {
        observe(viewModel.uiState) {
            when (it) {
                RecoveryStatus.Success -> {
                    navigation.toInstructions()
                }
                RecoveryStatus.UserIsLogedIn -> {
                    navigation.toHome()
                    // Finishing the host activity keeps the back button from returning into this
                    // flow.
                    activity?.finish()
                }
                is RecoveryStatus.Error -> {
                    showSnackBarMessage(it.resultError.message)
                    // Passing false keeps registrationFragment itself on the stack and drops only
                    // the screens above it.
                    navigation.navController.popBackStack(
                        R.id.registrationFragment,
                        false
                    )
                }

                RecoveryStatus.FaceAuthMissing -> navigation.toInstructions()
            }
        }
    }
}
