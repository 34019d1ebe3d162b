/*
 * Lists the user's passes in a RecyclerView and, when that list is empty, shows a Compose screen
 * offering pass categories or a QR scan instead. MyPassesViewModel's state drives both views. A
 * successful list fills the adapter, sets the bottom navigation flag on the activity-scoped
 * HomeComponentsViewModel, and hides the Compose view once items exist. Category picks go through
 * AddNewViewModel, whose actions become navigation and whose state toggles a loading dialog.
 * Tapping a pass opens it when its credential policy has a principal credential type, and
 * otherwise shows an error dialog.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentMyPassesBinding
import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.presentation.customview.rateapp.RateAppDialog
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewPassAction
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewPassState
import com.qualevik.glide.person.presentation.screens.home.addnew.AddNewViewModel
import com.qualevik.glide.person.presentation.screens.home.dashboard.CreateNewDashboardOrAddNewScreen
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardAction
import com.qualevik.glide.person.presentation.screens.home.dashboard.OnlyVeriFLYQRCodesDialog
import com.qualevik.glide.person.presentation.screens.home.mypasses.adapter.MyLocationsListItem
import com.qualevik.glide.person.presentation.screens.home.mypasses.adapter.MyPassesAdapter
import com.qualevik.glide.person.presentation.screens.home.mypasses.adapter.PassListItem
import com.qualevik.glide.person.presentation.screens.home.navigation.HomeComponentsViewModel
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import javax.inject.Inject

class MyPassesFragment : AppBaseFragment<MyPassesViewModel, MyPassesRoutes, FragmentMyPassesBinding>() {

    /**
     * Scoped to this fragment and built by the injected viewModelFactory; initView observes its
     * action and state streams.
     */
    val addNewViewModel: AddNewViewModel by viewModels { viewModelFactory }

    /**
     * Taken from the activity's ViewModelProvider, so other screens of the same activity share
     * this instance; it must be assigned in initView before the state observer in setObservers
     * uses it.
     */
    private lateinit var homeComponentsViewModel: HomeComponentsViewModel

    @Inject
    lateinit var adapter: MyPassesAdapter

    /**
     * Becomes true whenever the latest successful list is non-empty, and is also handed to
     * toScanQR from the empty-state dialog.
     */
    var shouldShowBottomBar: Boolean = false

    override val layoutId = R.layout.fragment_my_passes

    override fun initView() {
        homeComponentsViewModel = ViewModelProvider(requireActivity()).get(HomeComponentsViewModel::class.java)
        adapter.onShowRating = {
            viewModel.showRating()
        }
        binding.rvMyPasses.adapter = adapter


        setClickListeners()
        // Only OpenAddCategory and OpenPass lead anywhere; every other action is ignored.
        addNewViewModel.action.observeBy(viewLifecycleOwner) {
            when (it) {
            is AddNewPassAction.OpenAddCategory -> navigation.toSearchPasses(true, it.category)
            is AddNewPassAction.OpenPass -> navigation.toFlashPass(it.pass, true)
            else -> {}
            }
        }
        // Idle hides the loading dialog and Loading shows it; these are the only two states
        // handled.
        addNewViewModel.state.observe {
            when (it) {
                AddNewPassState.Idle -> loadingDialog().hide()
                AddNewPassState.Loading -> loadingDialog().show()
            }
        }

        binding.contentMissingMyPassesCompose.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so a recreated
            // view starts a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy
                    .DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // Survives recompositions but resets to false whenever the composition is
                // disposed.
                val showUnverifiedQRScreen = remember { mutableStateOf(false) }
                // The empty-state screen is composed only for a Render state holding a Success
                // with an empty list; loading, errors or a non-empty list compose nothing here.
                viewModel.state.observeAsState().value.let {
                    if (it is ScreenState.Render ) {
                        val state = it.renderState
                        if(state is SimpleState.Success ) {
                            if (state.data.isEmpty()) {
                                CreateNewDashboardOrAddNewScreen(
                                    false,
                                    onClick = {
                                        when (it) {
                                            is DashboardAction.OnPassCategory -> {
                                                // Flight goes straight to openFlightPass; any other
                                                // category emits OpenAddCategory, which the action
                                                // observer sends to toSearchPasses(true, category).
                                                if (it.category == PassesCategory.FLIGHT) {
                                                    addNewViewModel.openFlightPass()
                                                } else {
                                                    addNewViewModel.setAction(AddNewPassAction.OpenAddCategory(it.category))
                                                }
                                            }

                                            DashboardAction.OnScan -> {
                                                showUnverifiedQRScreen.value = true
                                            }
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
                // Checked outside the empty-list branch, so an open dialog stays up even if the
                // pass state changes meanwhile.
                if (showUnverifiedQRScreen.value) {
                    // Keyed on the state holder, so the same dismiss lambda is reused across
                    // recompositions.
                    OnlyVeriFLYQRCodesDialog(requireContext(), onDissmisRequest = remember(showUnverifiedQRScreen) {
                        {
                            showUnverifiedQRScreen.value = false
                        }
                    }, onConfirmClick = {
                        navigation.toScanQR(shouldShowBottomBar)
                    })
                }
            }
        }
    }

    override fun setObservers() {
        viewModel.state.observe {
            if (it is ScreenState.Render) {
                // The block runs only when the render state is a Success; Error is handled
                // separately below.
                it.withRenderState<SimpleState.Success<List<Pass>>> {
                    adapter.setData(data.map { pass -> PassListItem(pass) })
                    shouldShowBottomBar = (data.isNotEmpty())
                    homeComponentsViewModel.setShouldShowBottomNavigation(shouldShowBottomBar)
                    // Reads itemCount after setData, so 3 passes give GONE and 0 passes give
                    // VISIBLE.
                    binding.contentMissingMyPassesCompose.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
                }
                it.withRenderState<SimpleState.Error> {
                    showSnackBarMessage(resultError.message)
                }
            }
        }
        viewModel.showRatingLiveData.observe {
            RateAppDialog.showInAppPreview(requireActivity())
        }
    }

    override fun onStart() {
        super.onStart()
        // Adds the view model as a lifecycle observer on every start; LifecycleRegistry ignores an
        // observer that is already registered.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is injected into the fragment and outlives the view, so its data is cleared
        // when the view goes away.
        adapter.clear()
    }

    private fun setClickListeners() {
        adapter.setOnItemClick {
            showPass(it)
        }
    }

    /**
     * Only PassListItem entries react to a tap; any other list item type is ignored.
     */
    fun showPass(item: MyLocationsListItem) {
        when (item) {
            is PassListItem -> {
                // Navigates only when both credentialPolicy and principalCredentialType are
                // non-null; if either is null, the elvis branch shows a non-cancelable dialog that
                // closes only through its OK button.
                item.pass.credentialPolicy?.principalCredentialType?.let {
                    navigation.toFlashPass(item.pass)
                } ?: DialogFactory.showDialog(requireActivity()) {
                    cancelable(false)
                    message(R.string.glide_error_pass_not_exists)
                    positiveButton(R.string.action_ok) {
                        it.dismiss()
                    }
                }
            }
            else -> {}
        }
    }
}
