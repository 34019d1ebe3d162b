/*
 * Terms screen that turns view-model output into UI: error states show a dialog, OpenPage opens a
 * web page, and Agree or DontAgree either continue to registration or ask for acceptance first. It
 * also saves the device language tag with its state. When it is restored under a different
 * language, it asks the view model to load the region approvals again.
 */
package com.qualevik.glide.person.presentation.screens.registration.terms

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentTermsAndCondBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.utils.showErrorDialog
import java.util.Locale

class TermsAndCondFragment : AppBaseFragment<TermsAndCondViewModel, TermsAndCondRoutes, FragmentTermsAndCondBinding>() {

    override val layoutId: Int get() = R.layout.fragment_terms_and_cond

    override fun initView() {
    }

    override fun setObservers() {
        observeEvents()
        observe(viewModel.minimalAppVersion) {
        }
    }

    private fun observeEvents() {
        observe(viewModel.state) {
            if (it is TermsState.Error) {
                showErrorDialog(requireContext(), message = it.error.message)
            }
        }

        observe(viewModel.action) {
            when (it) {
                is TermsAction.Action.OpenPage -> {
                    openWebPage(it.url)
                }
                // Takes the same path as Agree(false), so declining also shows the confirmation
                // dialog.
                TermsAction.Action.DontAgree -> {
                    checkAgree(false)
                }
                is TermsAction.Action.Agree -> {
                    checkAgree(it.accepted)
                }
            }
        }
    }

    private fun openWebPage(url: String) {
        navigation.toWebPage(url)
    }

    private fun checkAgree(accepted: Boolean) {
        if (accepted) {
            navigation.toRegistration()
        } else {
            // Not accepting still gives a way forward: the positive button continues to
            // registration, and the negative button only closes the dialog.
            MaterialDialog(requireContext()).show {
                title(R.string.fragment_terms_and_cond_dialog_title)
                message(R.string.fragment_terms_and_cond_dialog_message)
                positiveButton(R.string.action_accept) {
                    navigation.toRegistration()
                }
                negativeButton(R.string.action_dont_accept)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before calling super so the tag is part of the same saved bundle. The key string
        // is the same one held by phoneLocale.
        outState.putString("phoneLanguageTag", Locale.getDefault().toLanguageTag())
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reload the approvals when the device language changed since the state was saved
        if ((
                savedInstanceState != null &&
                    savedInstanceState.getString("phoneLanguageTag") != Locale.getDefault().toLanguageTag()
                )
        ) {
            // Only reached on a restore; on first creation the bundle is null and the check stops
            // before this call.
            viewModel.getRegionApprovals()
        }
    }
}
