/*
 * Shows a credential type header above two lists, current and previous credentials, each with its
 * own adapter built from the navigation argument's option info. onCreate asks the view model for
 * the type and the credentials. The observers then show or hide the loading dialog and fill both
 * lists on success. A row action either opens the credential page with edited arguments or, after
 * a confirm dialog, cancels or removes the credential through the view model.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentCredentialsListBinding
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.screens.home.credentials.adapter.CredentialsAdapter
import com.qualevik.glide.person.presentation.screens.home.credentials.adapter.CredentialsAdapter.CredentialAction
import kotlinx.android.synthetic.main.fragment_credentials_list.*
import timber.log.Timber

class CredentialsListFragment :
    AppBaseFragment<CredentialsListViewModel, CredentialsListRoutes, FragmentCredentialsListBinding>() {
    private val navArgs: CredentialsListFragmentArgs by navArgs()
    override val layoutId: Int
        get() = R.layout.fragment_credentials_list

    /**
     * Lazy, so the navigation argument is read once on first access; later writes to its fields
     * (see setCredentialTypeView) are seen by every user of this object.
     */
    internal val credentialArgs: CredentialsArgs by lazy {
        navArgs.credentialArgs
    }

    private val credentialsAdapter: CredentialsAdapter by lazy {
        CredentialsAdapter(credentialArgs.optionInfo).apply {
            onCredentialAction = ::onCredentialActionClick
        }
    }
    /**
     * Both adapters route row actions to the same handler, so a cancel or remove in the previous
     * list takes the same path as one in the current list.
     */
    private val previousCredentialsAdapter: CredentialsAdapter by lazy {
        CredentialsAdapter(credentialArgs.optionInfo).apply {
            onCredentialAction = ::onCredentialActionClick
        }
    }

    internal fun onCredentialActionClick(credentialAction: CredentialAction, credential: Credential) {
        when (credentialAction) {
            CredentialAction.MODIFY -> {
                // extId and currentJwt are set on the value returned by copy(), not on
                // credentialArgs, which the AddNewCredential action later passes on as it is.
                val args = credentialArgs.copy()
                args.extId = credential.extId
                args.currentJwt = credential.jwt
                navigation.openCredentailPage(args)
            }
            else ->
                DialogFactory.showDialog(requireContext()) {
                    // The action's wording comes from optionInfo, the same info both adapters were
                    // built with.
                    message(text = getString(R.string.dialog_reservation_action_message, credentialAction.toString(credentialArgs.optionInfo)))
                    positiveButton(R.string.action_confirm) {
                        // MODIFY never reaches here, since the outer when handles it first.
                        when (credentialAction) {
                            CredentialAction.CANCEL -> viewModel.cancelCredential(credential)
                            CredentialAction.REMOVE -> viewModel.removeCredential(credential)
                            else -> {}
                        }
                    }
                    negativeButton(R.string.cancel)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both requests start in onCreate; their results reach the screen only through the
        // observers in setObservers.
        viewModel.fetchCredentialType(credentialArgs.credentialType)
        viewModel.getCredentials(credentialArgs.credentialType)
    }

    override fun initView() {
        setCredentialTypeView(credentialArgs.credentialType)
        rvCredentials.adapter = credentialsAdapter
        rvPreviousCredentials.adapter = previousCredentialsAdapter
    }

    private fun setCredentialTypeView(credentialType: CredentialType) {
        binding.credentialTypeView.apply {
            // Writes the type back into the shared credentialArgs, so a type later pushed by
            // viewModel.credentialType is carried into the next AddNewCredential navigation.
            credentialArgs.credentialType = credentialType
            setCredentialType(credentialType)
            setOnClickListener { navigation.openInfoScreen(credentialType) }
        }
    }

    override fun setObservers() {
        observe(viewModel.action) {
            when (it) {
                CredentialListActions.AddNewCredential -> navigation.openCredentailPage(credentialArgs)
                else -> {}
            }
        }

        observe(viewModel.state) {
            Timber.d("observe state $it")
            // Any state other than Loading hides the dialog; only Loading shows it, so an error
            // state just leaves it hidden.
            val isLoading = it is CredentialListState.Loading
            if (!isLoading) loadingDialog().hide()

            when (it) {
                is CredentialListState.Success -> setData(it)
                else ->
                    if (isLoading) loadingDialog().show()
            }
        }
        observe(viewModel.credentialType) {
            setCredentialTypeView(it)
        }
    }

    private fun setData(state: CredentialListState.Success) {
        // Each Success hides the validity row and its divider.
        binding.validityView.visibility = View.GONE
        binding.dividerValidity.visibility = View.GONE
        // The list's offset inside its parent plus the parent's top, e.g. parent at 300 and list
        // at 40 scrolls to 340.
        val targetTop = (binding.rvCredentials.parent as View).top + binding.rvCredentials.top
        binding.rootNestedScroll.smoothScrollTo(0, targetTop)
        credentialsAdapter.setData(state.currentCredentials)
        previousCredentialsAdapter.setData(state.previousCredentials)
    }
}
