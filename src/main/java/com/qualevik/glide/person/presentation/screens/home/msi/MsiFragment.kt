/*
 * Shows the outcome of submitting the "ext" navigation argument. The ext string is read from the
 * arguments and handed to the view model once the fragment is created. The fragment then waits for
 * the single state the view model posts. An error or message appears as a markdown dialog. A
 * signed-out user is sent to registration in a fresh task. After any state, the routes' nav
 * controller pops its back stack.
 */
package com.qualevik.glide.person.presentation.screens.home.msi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.customview.getCustomView
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentMsiBinding
import com.qualevik.glide.person.databinding.DialogMsiBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.utils.setMarkdown
import timber.log.Timber

class MsiFragment : AppBaseFragment<MsiViewModel, MsiRoutes, FragmentMsiBinding>() {

    private val args by navArgs<MsiFragmentArgs>()
    /**
     * Read on first use, in onCreate, through fromBundle, which throws IllegalArgumentException if
     * "ext" is absent or null.
     */
    private val ext by lazy { args.ext }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered disabled, so back presses are not intercepted
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placed in onCreate, so the use case runs again whenever the fragment is created anew,
        // including recreation from saved state.
        viewModel.addUserExtInfo(ext)
    }

    override fun initView() {
        Timber.d("ext=$ext")
    }

    override fun setObservers() {
        observe(viewModel.state) {
            when (it) {
                is MsiState.Error -> showMessageDialog(it.error)
                is MsiState.Message -> showMessageDialog(it.message)
                is MsiState.NotLogged -> {
                    val intent = Intent(context, RegistrationActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes the current task's activities, so
                    // registration starts as the only screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }

            // Runs for every state, including NotLogged right after starting registration, so this
            // screen never stays on the stack after a result.
            navigation.navController.popBackStack()
        }
    }

    private fun showMessageDialog(message: String) {
        // The dialog is built from dialog_msi, and its view is bound afterwards to reach the
        // message text view.
        val dialog = DialogFactory.showCustomViewDialog(
            requireContext(),
            customViewId = R.layout.dialog_msi
        )
        val tvMsiMessage = DialogMsiBinding.bind(dialog.getCustomView()).tvMsiMessage
        tvMsiMessage.setMarkdown(message)

        // No click handler is given, so the button adds no action of its own.
        dialog.positiveButton(R.string.action_ok)
    }

    override val layoutId = R.layout.fragment_msi
}
