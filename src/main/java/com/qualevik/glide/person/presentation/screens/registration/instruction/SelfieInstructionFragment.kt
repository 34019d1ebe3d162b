/*
 * Shows the selfie instruction list and drives navigation from the states the view model emits.
 * The start button opens face capture. When that screen returns a successful result, the image is
 * parsed into a bitmap and handed to the view model to start registration. Loading then shows a
 * dialog, PlayVideo opens a video activity, and errors and timeouts show a snackbar.
 * RegistrationDone triggers a synchronous configuration check that picks the next screen.
 */
package com.qualevik.glide.person.presentation.screens.registration.instruction

import android.app.Activity
import android.content.Intent

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentSelfieInstructionBinding
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity
import com.qualevik.glide.person.presentation.screens.home.browse.adapter.GlideDividerItemDecoration
import com.qualevik.glide.person.presentation.screens.registration.PlayVideoActivity
import com.qualevik.glide.person.presentation.screens.registration.instruction.adapter.SelfieInstructionsAdapter
import com.lantaren.lib.core.utils.showSnackBarMessageCore

import timber.log.Timber

class SelfieInstructionFragment : AppBaseFragment<SelfieInstructionViewModel, SelfieInstructionRoutes, FragmentSelfieInstructionBinding>() {
    override val layoutId: Int get() = R.layout.fragment_selfie_instruction
    private val instructionAdapter by lazy { SelfieInstructionsAdapter() }
    override fun initView() {
        Timber.d("InitView")
        with(binding.rvInstructions) {
            adapter = instructionAdapter
            addItemDecoration(GlideDividerItemDecoration(requireContext()))
        }
        binding.btStartCamera.setOnClickListener {
            navigation.toFaceCapture(this)
        }
    }

    override fun setObservers() {
        observe(viewModel.instructions) {
            instructionAdapter.setData(it)
        }
        observe(viewModel.state.data) {
            // Every state other than Loading hides the dialog, so the first state after loading
            // clears it.
            if (it is InstructionState.Loading) loadingDialog().show() else hideLoading()
            when (it) {
                InstructionState.PlayVideo -> {
                    startActivity(Intent(requireContext(), PlayVideoActivity::class.java))
                    activity?.overridePendingTransition(
                        R.anim.slide_up,
                        R.anim.stay
                    )
                }
                InstructionState.RegistrationDone -> {
                    checkConfiguration()
                }
                is InstructionState.Error -> {
                    showSnackBarMessage(it.resultError.message)
                }
                InstructionState.UserTimeout -> {
                    showSnackBarMessage(getString(R.string.fragment_selfie_timeout))
                    navigation.toRegister()
                }
                else -> {
                }
            }
        }
    }

    private fun showSnackBarMessage(message: String) {
        // Passes the activity's root content view id as the snackbar container.
        showSnackBarMessageCore(message, containerId = android.R.id.content)
    }

    private fun checkConfiguration() {
        // Runs the use case on the calling thread and branches on its result: verified users go to
        // the completion screen, unverified ones to verification.
        viewModel.getUserConfiguration.executeSync(Unit).apply {
            onSuccess {
                if (it.verified) {
                    navigation.toComplete()
                    Timber.d("RegistrationDone")
                } else {
                    navigation.toVerify()
                }
            }
            // A missing face configuration sends the user back to face capture; any other error is
            // only logged and leaves the screen as it is.
            onError {
                if (it is UserConfiguration.NoFaceConfiguration) {
                    navigation.toFaceCapture(this@SelfieInstructionFragment)
                } else {
                    Timber.d("RegistrationDone $it")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1195: request code of the face capture screen
        if (requestCode == 1195 && resultCode == Activity.RESULT_OK) {
            parseBitmap(data)
        }
    }
    private fun parseBitmap(data: Intent?) {
        // Only a non-null intent whose parsed bitmap is also non-null reaches
        // startFaceRegistration.
        data?.let {
            CheckFaceActivity.parceFaceResultAsBitmap(
                requireActivity(),
                it
            )?.let {
                viewModel.startFaceRegistration(it)
            }

        } ?: Timber.e("Data Intent from Capture Activity result is null")
    }
}
