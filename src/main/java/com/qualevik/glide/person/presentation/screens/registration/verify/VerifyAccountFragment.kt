/*
 * Drives the screen that waits for the user to confirm their account email. While resumed, and
 * only when the view model's isRecover is false, it calls viewModel.checkVerification once at once
 * and then on a Timer, stopping the Timer on pause. Observers then react to the view model: a true
 * verification result moves to onboarding, each RecoveryAction shows a message or starts an
 * action, and the delete state toggles a loading dialog and returns to registration on success.
 * Account deletion is the path behind the "use another email" action.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify

import android.content.Intent
import androidx.navigation.fragment.navArgs
import com.qualevik.glide.person.R
import com.qualevik.glide.person.Resources
import com.qualevik.glide.person.databinding.FragmentVerifyAccountBinding
import com.qualevik.glide.person.presentation.DeleteState
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.lantaren.lib.core.utils.showSnackBarMessageCore
import java.util.Timer
import java.util.TimerTask

open class VerifyAccountFragment :
    AppBaseFragment<
            VerifyAccountViewModel,
            VerifyAccountRoutes,
            FragmentVerifyAccountBinding>() {

    private var timer: Timer? = null
    /**
     * Built lazily from the fragment's arguments Bundle through
     * VerifyAccountFragmentArgs.fromBundle, so email is null when no argument was passed.
     */
    protected val navArgs: VerifyAccountFragmentArgs by navArgs()

    override val layoutId: Int get() = R.layout.fragment_verify_account

    override fun initView() {}

    override fun setObservers() {
        observe(viewModel.isUserVerified) {
            if (it) {
                // Observers are dropped before navigating, so a later true value, such as one from
                // a poll that was already running, cannot trigger a second navigation.
                viewModel.isUserVerified.removeObservers(viewLifecycleOwner)
                navigation.toOnboardingComplete()
            }
        }

        observe(viewModel.action) { action ->
            when (action) {
                RecoveryAction.OpenEmailApp -> openEmailApp()
                RecoveryAction.UseAnotherEmail -> {
                    viewModel.deleteAccount()
                }
                else -> {
                    // Only the three resend outcomes handled in parseResendAction show anything;
                    // any other action reaching it is ignored.
                    parseResendAction(action)
                }
            }
        }

        observe(viewModel.deleteState){state ->
            if(state !is DeleteState.Loading){
                hideLoading()
            }
            when(state){
                DeleteState.Loading -> { loadingDialog().show() }
                DeleteState.DeletingSuccess -> { navigation.toRegistration()}
                is DeleteState.DeletingError -> {
                    showSnackBarMessageCore(
                        message = state.resultError.message,
                        anchorId = R.id.registrationNavFragment
                    )
                }
            }
        }
    }

    private fun parseResendAction(action: RecoveryAction) {
        when {
            action == RecoveryAction.UserAlreadyVerified -> {
                showSnackBarMessageCore(
                    getString(R.string.message_user_is_verified),
                    anchorId = R.id.registrationNavFragment
                )
            }

            action == RecoveryAction.ResendSuccess -> {
                showSnackBarMessageCore(
                    getString(R.string.message_email_sent), anchorId = R.id.registrationNavFragment
                )
            }

            action is RecoveryAction.ResentError -> {
                showSnackBarMessageCore(
                    action.resultError.message, anchorId = R.id.registrationNavFragment
                )
            }
        }
    }

    protected fun openEmailApp() {

        val openEmailAppIntent = Intent(Intent.ACTION_MAIN)
        openEmailAppIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
        openEmailAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // resolveActivity is null when no installed app declares the email category; the snackbar
        // is shown instead, so startActivity is never called without a target.
        if (openEmailAppIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(openEmailAppIntent)
        } else {
            showSnackBarMessageCore(
                message = Resources.getString(R.string.fragment_verify_open_email_app_error),
                anchorId = R.id.registrationNavFragment
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A null isRecover counts as not false, so polling starts only once the value is
        // explicitly false.
        if(viewModel.isRecover.value == false){
            timer = Timer()

            // Poll the verification status right away and then every 2 seconds
            val timerTask = object : TimerTask() {
                override fun run() {
                    viewModel.checkVerification()
                }
            }

            // The first scheduled run comes after 2000 ms, and the manual run below covers time
            // zero. Scheduled runs execute on the Timer's background thread, not the main thread.
            timer?.scheduleAtFixedRate(timerTask, 2000, 2000)
            // This call runs on the calling main thread, not on the Timer thread.
            timerTask.run()
        }
    }

    override fun onPause() {
        super.onPause()
        // A cancelled Timer cannot take new tasks, so it is dropped here and onResume always
        // creates a fresh one.
        timer?.cancel()
        timer?.purge()
        timer = null
    }
}
