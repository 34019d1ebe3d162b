/*
 * Shows one user pass. onCreate hands the navigation arguments to the view model and picks the QR
 * or flash-pass mode. initView builds Compose content that slides between the interline screen and
 * the pass details, based on the interline flag and the selected flight block and segment. The
 * observers turn view-model LiveData into dialogs, snackbars, navigation and keep-screen-on
 * changes. The system back button and the toolbar home button follow the same rule: on an
 * interline pass they clear the selection first, and otherwise they leave the screen.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.navigation.fragment.navArgs
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentUserPassComposeBinding
import com.qualevik.glide.person.domain.checkpoint.model.UserCredential
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.presentation.customview.rememberViewInteropNestedScrollConnection
import com.qualevik.glide.person.presentation.customview.toggle.QrCodeToggleView
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.home.pass.FlashPassAction
import com.qualevik.glide.person.presentation.screens.home.pass.UpdateAppDialog
import com.qualevik.glide.person.presentation.screens.home.pass.interline.MakeInterlineScreen
import com.qualevik.glide.person.presentation.screens.home.pass.interline.MakePassDetailsScreen
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.Action
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResult
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils
import com.qualevik.glide.person.utils.GlideError
import com.google.accompanist.pager.ExperimentalPagerApi
import com.lantaren.lib.core.presentation.keepScreenOn
import javax.inject.Inject
import timber.log.Timber

class UserPassFragment :
    AppBaseFragment<UserPassViewModel, UserPassRoutes, FragmentUserPassComposeBinding>() {

    @Inject
    internal lateinit var getCompanionImageUseCase: GetCompanionBase64ImageUseCase

    @Inject
    lateinit var inAppUpdateUtils: InAppUpdateUtils

    /**
     * Supplies pass, parentCredential and passId, which are handed to the view model in onCreate;
     * parentCredential is also passed straight into both composed screens.
     */
    private val navArgs by navArgs<UserPassFragmentArgs>()

    /**
     * Lazy, so the dialog is only built once an AppUpdateNeeded action arrives.
     */
    private val updateAppDialog: UpdateAppDialog by lazy { UpdateAppDialog() }

    override val layoutId: Int
        get() = R.layout.fragment_user_pass_compose

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before hasPass() or viewModel.pass is read anywhere below, since every later
        // guard and screen depends on the state it sets.
        viewModel.init(
            navArgs.pass,
            navArgs.parentCredential,
            navArgs.passId
        )
        // With no pass there is no mode to choose; initView then sends the user back.
        if (!viewModel.hasPass()) return
        // showQR true selects QR_CODE, otherwise FLASH_PASS; the viewMode observer later keeps the
        // screen on only for QR_CODE.
        val mode = if (viewModel.pass.optionInfo.showQR)
            QrCodeToggleView.ToggleMode.QR_CODE
        else QrCodeToggleView.ToggleMode.FLASH_PASS
        viewModel.setViewMode(mode)
    }

    @OptIn(ExperimentalPagerApi::class)
    override fun initView() {
        // Same guard as onCreate: viewModel.pass must not be read when there is no pass, so the
        // screen is left before any content is set.
        if (!viewModel.hasPass()) {
            navigation.goBack()
            return
        }
        binding.userPassCompose.setContent {
            Surface(
                modifier = Modifier
                    .nestedScroll(rememberViewInteropNestedScrollConnection())
                    .background(colorResource(R.color.windows_background_color)),
            ) {
                // Defaults to true until the LiveData emits, so with no selection yet the
                // interline screen is what first appears.
                val isInterlinePass by viewModel.interlinePass.observeAsState(true)

                // Selected block and segment; both empty means none is chosen yet
                val selectedFlightBlock by viewModel.selectedFlightBlock.observeAsState("")
                val selectedFlightSegment by viewModel.selectedFlightSegment.observeAsState("")

                // Example: interline true with block "" and segment "" shows the interline screen;
                // once a block such as "A" is selected, it slides out to the left while the
                // details slide in from the right.
                val shouldShowMakeInterline = isInterlinePass
                        && selectedFlightBlock.isEmpty()
                        && selectedFlightSegment.isEmpty()

                AnimatedVisibility(
                    visible = shouldShowMakeInterline,
                    enter = slideInHorizontally(
                        animationSpec = tween(durationMillis = ANIMATION_DURATION, easing = LinearEasing),
                        initialOffsetX = { -it }
                    ),
                    exit = slideOutHorizontally(
                        animationSpec = tween(ANIMATION_DURATION, easing = LinearEasing),
                        targetOffsetX = { -it }
                    )
                ) {
                    // AnimatedVisibility keeps composing this content during its exit slide after
                    // the flag turns false, so this branch draws an empty background-coloured
                    // surface instead of the interline screen while it moves out.
                    if (shouldShowMakeInterline) {
                        // Runs on every recomposition of this content, not once, and has effect
                        // only when the host is HomeActivity.
                        expandToolbar()
                        MakeInterlineScreen(
                            viewModel.pass,
                            viewModel,
                            navArgs.parentCredential
                        )
                    } else {
                        Surface(color = colorResource(id = R.color.windows_background_color)) {
                        }
                    }
                }

                // Show the pass details when the pass is not interline or a block and segment are selected
                AnimatedVisibility(
                    visible = !shouldShowMakeInterline,
                    enter = slideInHorizontally(
                        animationSpec = tween(durationMillis = ANIMATION_DURATION, easing = LinearEasing),
                        initialOffsetX = { it }
                    ),
                    exit = slideOutHorizontally(
                        animationSpec = tween(ANIMATION_DURATION, easing = LinearEasing),
                        targetOffsetX = { it }
                    )
                ) {
                    // Also shown for non-interline passes, where block and segment may still be
                    // the empty defaults.
                    expandToolbar()
                    MakePassDetailsScreen(
                        viewModel.pass,
                        viewModel,
                        navArgs.parentCredential,
                        flightBlock = selectedFlightBlock,
                        flightSegment = selectedFlightSegment
                    )
                }

                // Must match the toolbar-home rule in onOptionsItemSelected. A null interline
                // value counts as not interline, so back then always leaves the screen.
                BackHandler {
                    if (
                        viewModel.areSelectedFlightBlockAndSegment() &&
                        viewModel.interlinePass.value == true
                    ) {
                         viewModel.resetFlightBlockAndSegment()
                    } else {
                        navigation.goBack()
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returns true in both branches, so the home click is always consumed here and
                // never passed to the superclass.
                if (
                    viewModel.areSelectedFlightBlockAndSegment() &&
                    viewModel.interlinePass.value == true
                ) {
                    viewModel.resetFlightBlockAndSegment()
                } else {
                    navigation.goBack()
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onStart() {
        super.onStart()
        if (!viewModel.hasPass()) return
        // Re-applies the QR state from the last credentials held in the LiveData, using an empty
        // list when none has been emitted yet.
        val credentials = viewModel.userCredentials.value ?: emptyList()
        viewModel.setQrCodeState(credentials)
    }

    override fun setObservers() {
        // Each new credentials list rebuilds the QR code state in the view model.
        observe(viewModel.userCredentials) {
            viewModel.setQrCodeState(it)
        }

        observe(viewModel.isLoading, ::showLoadingDialog)
        observe(viewModel.actions, ::parseAction)
        // Actions come from the QR state object, not from the view model's own actions stream.
        observe(viewModel.qrCodeState.action, ::parseQrCodeAction)
        // Observed with viewLifecycleOwner directly; the screen is kept on only while in QR_CODE
        // mode.
        viewModel.viewMode.observe(viewLifecycleOwner) { viewMode ->
            activity.keepScreenOn(viewMode == QrCodeToggleView.ToggleMode.QR_CODE)
        }

        // Only Error actions are surfaced; any other FlashPassAction is ignored here.
        observe(viewModel.action) {
            if (it is FlashPassAction.Error) {
                showSnackBarMessage(it.msg)
            }
        }
    }


    private fun parseQrCodeAction(it: BaseQRCodeState.Actions) {
        Timber.d("parseQrCodeAction $it")
        when (it) {
            BaseQRCodeState.Actions.ShowQrCodeError -> {
                DialogFactory.showQrCodeError(requireContext())
            }

            is BaseQRCodeState.Actions.ClearPass -> {
                val message = getString(R.string.message_clear_pass)
                navigation.toResult(CheckpointScanResult.Success(viewModel.pass.id, message))
            }

            is BaseQRCodeState.Actions.Error -> {
                parseError(it.glideError)
            }

            else -> {}
        }
    }

    private fun parseError(glideError: GlideError) {
        Timber.d("parseError: $glideError")
        // Codes of 2000 and above stay on this screen as a snackbar. Lower codes open the result
        // screen with the code and its message resource. Example: 2001 shows a snackbar, while 404
        // navigates to the result screen.
        if (glideError.code >= 2000) {
            val error = glideError.toMessage()
            showSnackBarMessage(error)
        } else {
            Timber.d("parseError: to result screen")
            navigation.toResult(
                CheckpointScanResult.Error(
                    viewModel.pass.id,
                    glideError.code,
                    getString(glideError.messageRes)
                )
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // The view model's onDestroyView is called on every stop, not only when the view is
        // destroyed; onStart re-applies the QR state when the fragment returns.
        viewModel.onDestroyView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the keep-screen-on flag that the viewMode observer may have set, so it does not
        // outlast this view.
        activity.keepScreenOn(false)
    }

    private fun parseAction(it: Action) {

        when (it) {
            is Action.OpenCredentialPage -> navigation.toCredentialPage(
                it.credentialPageArgs,
                viewModel.pass.id
            )

            is Action.AppUpdateNeeded ->
                updateAppDialog.showPassBelowMinVersion(requireActivity(), inAppUpdateUtils) {
                    navigation.goBack()
                }

            else -> {
                Unit
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions held by the injected image use case once the fragment itself
        // is destroyed.
        getCompanionImageUseCase.clearDisposables()
    }
    /**
     * Does nothing when the fragment is hosted by any activity other than HomeActivity.
     */
    private fun expandToolbar() {
        val activity = requireActivity()
        if (activity is HomeActivity)
            activity.expandToolbar()
    }

}
