/*
 * Hosts the add-new-pass screen as Compose content inside a fragment, drawing a category
 * dashboard, a loading overlay and a QR-code dialog. Dashboard taps go to the view model, either
 * through openFlightPass or as an action passed to setAction. Actions emitted by the view model
 * are observed inside the composable and turned into navigation, a toast or the dialog flag. The
 * view model is added as a lifecycle observer in onStart, and initView sets the bottom-navigation
 * flag on an activity-scoped view model.
 */
package com.qualevik.glide.person.presentation.screens.home.addnew

import android.widget.Toast
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentAddNewBinding
import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.customview.rememberViewInteropNestedScrollConnection
import com.qualevik.glide.person.presentation.screens.home.dashboard.CreateNewDashboardOrAddNewScreen
import com.qualevik.glide.person.presentation.screens.home.dashboard.DashboardAction
import com.qualevik.glide.person.presentation.screens.home.dashboard.FullLoadingView
import com.qualevik.glide.person.presentation.screens.home.dashboard.OnlyVeriFLYQRCodesDialog
import com.qualevik.glide.person.presentation.screens.home.navigation.HomeComponentsViewModel
import timber.log.Timber

class AddNewFragment : AppBaseFragment<AddNewViewModel, AddNewRoutes, FragmentAddNewBinding>() {

    /**
     * Assigned in initView, so any read before initView runs throws.
     */
    private lateinit var homeComponentsViewModel: HomeComponentsViewModel

    override fun onStart() {
        super.onStart()
        // Runs on every start, but Lifecycle ignores an observer that is already registered, so
        // repeated starts do not add duplicates.
        lifecycle.addObserver(viewModel)
    }


    override fun initView() {
        // Scoping to the activity gives every fragment in that activity the same instance, so the
        // bottom-navigation flag set here is shared with them.
        homeComponentsViewModel = ViewModelProvider(requireActivity()).get(HomeComponentsViewModel::class.java)
        homeComponentsViewModel.setShouldShowBottomNavigation(true)
        binding.addNewCompose.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                Surface(
                    modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection()),
                    color = Color.Transparent,
                ) {
                    // Holds null until the LiveData has a value, so the Loading check below fails
                    // and no overlay is drawn on first frames.
                    val state = viewModel.state.observeAsState()
                    // Remembered across recompositions only; the dialog flag resets to false when
                    // the composition is recreated.
                    val showDialog = remember { mutableStateOf(false) }

                    // The Unit key runs this block once for each time the composable enters
                    // composition, so the action observer is not registered again on every
                    // recomposition.
                    LaunchedEffect(Unit) {
                        Timber.d("Lunched effect")
                        viewModel.action.observeBy(viewLifecycleOwner) { action ->
                            when (action) {
                                is AddNewPassAction.OpenAddCategory ->
                                    navigation.toSearchPasses(
                                        shouldShowBottomBar = true,
                                        category = action.category,
                                    )

                                is AddNewPassAction.QrCodeDialog -> {
                                    Timber.d("QRCODE changed")
                                    // The dialog is opened and closed only through this action:
                                    // OnScan sends true, and the dialog's dismiss callback sends
                                    // false.
                                    showDialog.value = action.show
                                }

                                is AddNewPassAction.OpenPass -> navigation.toPass(action.pass)

                                is AddNewPassAction.ShowError -> Toast.makeText(
                                    context,
                                    action.resultError.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    showAddNewDashboardScreen()

                    // Declared after the dashboard so the loading view is drawn on top of it.
                    if (state.value == AddNewPassState.Loading) {
                        FullLoadingView()
                    }

                    if (showDialog.value)

                        OnlyVeriFLYQRCodesDialog(requireContext(),
                            {
                                // Dismiss goes through the view model instead of writing
                                // showDialog directly, so the flag changes only when the action
                                // comes back through the observer above.
                                viewModel.setAction(
                                    AddNewPassAction.QrCodeDialog(false)
                                )
                            },
                            {
                                navigation.toScanQR(true)
                            }
                        )

                }
            }
        }
    }

    @Composable
    fun showAddNewDashboardScreen() {
        CreateNewDashboardOrAddNewScreen(showHeader = false) { action ->
            when (action) {
                is DashboardAction.OnPassCategory -> {
                    // A flight tap is handled by the view model itself, while any other category,
                    // for example a non-flight one, becomes OpenAddCategory and opens pass search
                    // with the bottom bar shown.
                    if (action.category == PassesCategory.FLIGHT) {
                        viewModel.openFlightPass()
                    } else {
                        viewModel.setAction(
                            AddNewPassAction.OpenAddCategory(action.category)
                        )
                    }
                }

                // Only category and scan actions are handled; every other dashboard action falls
                // into the empty else branch.
                DashboardAction.OnScan -> {
                    viewModel.setAction(AddNewPassAction.QrCodeDialog(true))
                }

                else -> {}
            }

        }
    }


    override val layoutId: Int
        get() = R.layout.fragment_add_new
}
