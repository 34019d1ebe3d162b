/*
 * Shows a pass with its credential types and lets the user add it to their passes, either as a
 * standalone navigation screen or embedded in the invitation sheet. A non-null
 * passesInvitationViewModel selects the embedded mode. The pass comes from the arguments and is
 * handed to AddPassViewModel in onCreate. initView then wires up the toolbar, the credential list,
 * the pass image and read-more, and setObservers reacts to the loaded credential types, the add
 * result and missing requirements. A successful add pops back to my passes and shows a snackbar
 * offering to open the pass, while failures go to the sheet's view model or to a snackbar.
 */
package com.qualevik.glide.person.presentation.screens.home.addpass

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.qualevik.glide.person.R
import com.qualevik.glide.person.checkMinimumVersion
import com.qualevik.glide.person.databinding.FragmentAddPassBinding
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.SnackBarHelper
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.customview.glide.PassItemView
import com.qualevik.glide.person.presentation.screens.home.addpass.adapter.CredentialTypeAdapter
import com.qualevik.glide.person.presentation.screens.home.browse.adapter.GlideDividerItemDecoration
import com.qualevik.glide.person.presentation.screens.home.info.toOptionalInfoData
import com.qualevik.glide.person.presentation.screens.home.mypasses.MyPassesFragmentDirections
import com.qualevik.glide.person.presentation.screens.home.pass.CREDENTIAL_DIVIDER_MARGIN
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationDialogFragment
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationViewModel
import com.google.android.material.snackbar.Snackbar
import com.lantaren.lib.core.presentation.Status
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.utils.SnackAction
import com.lantaren.lib.core.utils.showSnackBarMessage
import com.lantaren.lib.core.utils.result.ResultError

import javax.inject.Inject

class AddPassFragment :
    AppBaseFragment<AddPassViewModel, AddPassRoutes, FragmentAddPassBinding>() {

    companion object {
        private const val ARG_PASS = "pass"

        /**
         * Builds the embedded form. A non-null viewModel here makes the fragment show its own
         * toolbar menu and route add errors to the sheet.
         */
        fun newInstance(
            pass: Pass,
            viewModel: PassesInvitationViewModel?,
            onErrorAction: (ResultError) -> Unit,
        ): AddPassFragment {
            return AddPassFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PASS, pass)
                }
                // Set directly on the instance, not in the bundle; a fragment recreated from saved
                // state takes the view model again from its invitation sheet in initView.
                this.passesInvitationViewModel = viewModel
                this.onErrorAction = onErrorAction
            }
        }
    }

    val args by navArgs<AddPassFragmentArgs>()
    /**
     * Read lazily from the arguments bundle that navArgs parses. The !! throws if no pass was
     * supplied, and the first read happens in onCreate.
     */
    private val pass: Pass by lazy {
        args.pass!!
    }

    override val layoutId = R.layout.fragment_add_pass
    private var addMenuItem: MenuItem? = null

    private val adapter: CredentialTypeAdapter by lazy {
        // The constructor flag is true only in standalone mode. Tapping an item opens the info
        // screen for that credential type.
        CredentialTypeAdapter(passesInvitationViewModel == null).apply {
            setOnItemClick { credentialType ->
                navigation.openInfoScreen(credentialType.toOptionalInfoData())
            }
        }
    }

    @Inject
    lateinit var snackBarHelper: SnackBarHelper

    //** View model and callbacks always should be before initView; state should be observed after initView
    var passesInvitationViewModel: PassesInvitationViewModel? = null
    private var onErrorAction: ((ResultError) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate precedes view creation in the fragment lifecycle, so the view model holds the
        // pass before any view is set up.
        viewModel.initPass(pass)
    }

    override fun initView() {
        // Rebuilt by the system inside the invitation sheet, the fragment takes the sheet's view
        // model again.
        passesInvitationViewModel = passesInvitationViewModel ?: (parentFragment as? PassesInvitationDialogFragment)?.viewModel
        initToolbar()
        initCredentialRv()
        initPassImage()
        binding.btReadMore.setOnClickListener {
            navigation.openInfoScreen(pass.toOptionalInfoData())
        }
        // Read more is offered only on the standalone screen, not inside the invitation sheet.
        viewModel.enableReadMore.postValue(passesInvitationViewModel == null)
    }

    private fun initToolbar() {
        // In embedded mode the add action lives in the layout's own toolbar. Its click adds the
        // pass directly, without the minimum version check done in onOptionsItemSelected.
        if (passesInvitationViewModel != null) {
            requireView().findViewById<Toolbar>(R.id.defaultToolbar)
                .inflateMenu(R.menu.add_pass_menu)
            addMenuItem = requireView().findViewById<Toolbar>(R.id.defaultToolbar)
                .menu.findItem(R.id.actionAddNew)
            requireView().findViewById<Toolbar>(R.id.defaultToolbar)
                .setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.actionAddNew -> {
                            viewModel.addToMyPasses()
                            true
                        }
                        else -> false
                    }
                }
        } else {
            // Standalone mode hides this toolbar, and the add action then comes from
            // onCreateOptionsMenu.
            requireView().findViewById<Toolbar>(R.id.defaultToolbar).isVisible = false
        }
    }

    private fun initCredentialRv() {
        requireView().findViewById<RecyclerView>(R.id.rvCredentials).adapter = adapter
        // The divider after the last credential row is suppressed.
        requireView().findViewById<RecyclerView>(R.id.rvCredentials).addItemDecoration(
            GlideDividerItemDecoration(requireContext(), margin = CREDENTIAL_DIVIDER_MARGIN, hideLastDivider = true)
        )
    }

    private fun initPassImage() {
        requireView().findViewById<PassItemView>(R.id.passView).setPass(pass)
    }

    override fun setObservers() {
        // Only a successful load reveals the add action and fills the list, and other states leave
        // both untouched. If the menu does not exist yet, addMenuItem is null here and
        // onCreateOptionsMenu reveals the item instead.
        observe(viewModel.credentialTypesState) { state ->
            if (state is ScreenState.Render && state.renderState is SimpleState.Success) {
                addMenuItem?.isVisible = true
                adapter.setData((state.renderState as SimpleState.Success<List<CredentialType>>).data)
            }
        }

        observe(viewModel.addPassStatus) { status ->
            when (status) {
                Status.Success -> {
                    showPassAdded()
                }
                is Status.Error -> {
                    // In embedded mode the error goes to the sheet's view model and no snackbar is
                    // shown here. Otherwise a snackbar shows the error's message, or a generic one
                    // when the message is null.
                    passesInvitationViewModel?.postError(status.resultError)
                        ?: showAddPassError(status.resultError.message)
                }
                else -> {}
            }
        }
        observe(viewModel.missingRequirements) { missingRequirements ->
            if (missingRequirements) {
                // Shown only when the flag is true; false emissions do nothing.
                showSnackBarMessage(getString(R.string.fragment_add_pass_missing_requirements), Snackbar.LENGTH_LONG)
            }
        }
    }

    private fun showAddPassError(errorMessage: String?) {
        showSnackBarMessage(
            errorMessage ?: getString(R.string.error_something_went_wrong)
        )
    }

    private fun showPassAdded() {
        // Pops back to the my passes screen and keeps it, since inclusive is false, before the
        // snackbar appears.
        navigation.navController.popBackStack(R.id.myPassesFragment, false)

        val message = getString(R.string.fragment_add_pass_pass_is_added, pass.name)
        val actionText = getString(R.string.action_OPEN)
        // The Open action reads viewModel.pass when tapped. A pass whose credential policy or
        // principal credential type is null opens the flash pass screen by id, and any other pass
        // opens the principal pass screen with the whole pass.
        val action = {
            val pass = viewModel.pass
            val isFlashPass = pass.credentialPolicy?.principalCredentialType == null
            val action =
                if (isFlashPass) MyPassesFragmentDirections.actionGlobalFlashPassFragment(
                    pass.id
                ) else
                    MyPassesFragmentDirections.actionGlobalPrincipalPassFragment1(pass)
            navigation.navController.navigate(action)
        }
        // The shown snackbar is kept in snackBarHelper.current.
        snackBarHelper.current =
            showSnackBarMessage(
                message,
                Snackbar.LENGTH_LONG,
                action = SnackAction(actionText, action)
            )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only standalone mode inflates into the activity menu. The item is shown here when the
        // credential types have already loaded; otherwise the observer in setObservers shows it
        // once they arrive.
        if (passesInvitationViewModel == null) {
            inflater.inflate(R.menu.add_pass_menu, menu)
            addMenuItem = menu.findItem(R.id.actionAddNew)

            val state = viewModel.credentialTypesState.value
            if (state is ScreenState.Render && state.renderState is SimpleState.Success) {
                addMenuItem?.isVisible = true
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionAddNew -> {
                // A pass without a minimum client version is added at once. With one,
                // checkMinimumVersion is asked first and the pass is added only when it returns
                // true.
                val minimumVersion = pass.optionInfo.minAndroidClientAppVersion

                minimumVersion?.let {
                    if (requireActivity().checkMinimumVersion(
                            it,
                            isAsk = true,
                            appUpdateTextResId = R.string.fragment_add_pass_update_app_text,
                            textActionResId = R.string.action_cancel
                        )
                    ) {
                        viewModel.addToMyPasses()
                    }
                } ?: viewModel.addToMyPasses()

                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
