/*
 * Shows one pass and its credentials in two lists, current and previous, both filled from the view
 * model's LiveData. Taps in either adapter turn into navigation or view model calls. On creation
 * the fragment may jump straight to a credential page if its navigation argument asks for it. A
 * one-time tooltip tutorial waits on a MediatorLiveData that becomes true only when three
 * conditions hold together: the scroll view is at the top, the app bar is fully expanded and the
 * current credential has loaded. Deleting the pass, an invalid pass and a required app update are
 * each handled through a dialog.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentPrincipalPassBinding
import com.qualevik.glide.person.domain.credential.usecase.GetUserTypeCredentialsWithStatusUseCase
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.presentation.customview.rateapp.RateAppDialog
import com.qualevik.glide.person.presentation.customview.tooltiptutorial.TutorialSharedPreference
import com.qualevik.glide.person.presentation.customview.tooltiptutorial.TutorialSharedPreference.Companion.USER_PASS_TUTORIAL
import com.qualevik.glide.person.presentation.customview.tooltiptutorial.VeriFLYTooltips
import com.qualevik.glide.person.presentation.screens.home.info.toOptionalInfoData
import com.qualevik.glide.person.presentation.screens.home.pass.FlashPassAction
import com.qualevik.glide.person.presentation.screens.home.pass.UpdateAppDialog
import com.qualevik.glide.person.presentation.screens.home.pass.prinicipal.adapter.PrincipalCredentialsAdapter
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

class PrincipalPassFragment : AppBaseFragment<PrincipalPassViewModel, PrincipalPassRoutes, FragmentPrincipalPassBinding>() {

    /**
     * This use case is also handed to the current-credentials adapter, and its disposables are
     * cleared only in onDestroy.
     */
    @Inject
    lateinit var getUserTypeCredentialsWithStatusUseCase: GetUserTypeCredentialsWithStatusUseCase

    @Inject
    lateinit var inAppUpdateUtils: InAppUpdateUtils

    override val layoutId: Int
        get() = R.layout.fragment_principal_pass

    /**
     * Carries the pass and the isRedirectToCredential flag read in onCreate.
     */
    private val navArg: PrincipalPassFragmentArgs by navArgs()

    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val tutorialSharedPreference by lazy {
        TutorialSharedPreference(requireActivity())
    }

    /**
     * Both flags start true, so the tutorial gate is open for scrolling and the app bar until a
     * listener reports otherwise. Only the credential-loaded source must still turn true.
     */
    private val nestedScrollViewScrolledTopLiveData = MutableLiveData(true)
    private val appBarFullyExpandedLiveData = MutableLiveData(true)

    /**
     * Posts the combined result of the three tutorial conditions; it is wired up in
     * initTutorialMediator.
     */
    private val showTutorialMediatorLiveData = MediatorLiveData<Boolean>()

    private val updateAppDialog by lazy {
        UpdateAppDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (navArg.isRedirectToCredential) {
            viewModel.openCredentialPage(navArg.pass)
            // Drops the flag from the arguments bundle so that a recreated fragment reads its
            // default instead of redirecting again.
            arguments?.remove("isRedirectToCredential")
        }
    }

    /**
     * Lazy so the view model exists before the adapter reads its LiveData. Unlike the
     * previous-credentials adapter, this one receives the status use case.
     */
    private val currentCredentialsAdapter by lazy {
        PrincipalCredentialsAdapter(getUserTypeCredentialsWithStatusUseCase, viewModel.pass, viewModel.principalCredential).apply {
            onCredentialAction = { action, credential ->
                when (action) {
                    PrincipalCredentialsAdapter.CredentialAction.VIEW -> {
                        // Uses the pass already loaded in the view model, not the navigation
                        // argument.
                        navigation.toPass(viewModel.pass.value!!, credential)
                    }

                    PrincipalCredentialsAdapter.CredentialAction.MANAGE -> {
                        viewModel.modifyPrincipalCredential(credential.extId, credential.id)
                    }

                    // Only the current list handles SHOW_RATING; the previous list's else branch
                    // ignores it.
                    PrincipalCredentialsAdapter.CredentialAction.SHOW_RATING -> {
                        viewModel.showRating()
                    }

                    else -> Unit
                }
            }
        }
    }
    private val previousCredentialsAdapter by lazy {
        // Passes null in place of the status use case, so previous credentials are built without
        // it.
        PrincipalCredentialsAdapter(null, viewModel.pass, viewModel.principalCredential).apply {
            onCredentialAction = { action, credential ->
                when (action) {
                    PrincipalCredentialsAdapter.CredentialAction.VIEW -> {
                        navigation.toPass(viewModel.pass.value!!, credential)
                    }
                    PrincipalCredentialsAdapter.CredentialAction.MANAGE -> {
                        viewModel.modifyPrincipalCredential(credential.extId, credential.id)
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun initView() {
        // Starts the data load before the adapters are attached. The adapters then receive their
        // data through the observers in setObservers.
        viewModel.getPrincipalData(navArg.pass)
        viewModel.updatePassActivityCounter(navArg.pass.id)
        binding.rvPrincipals.adapter = currentCredentialsAdapter
        initShowPreviousContent()

        // Tutorial listeners are registered only while the preference says the tutorial has not
        // been shown yet.
        if (tutorialSharedPreference.shouldShow(USER_PASS_TUTORIAL)) {
            setShowcaseTutorialListeners()
        }
    }

    override fun onResume() {
        super.onResume()
        // make sure that nestedScrollView is always scrolled to top when the page openes
        binding.nestedView.post {
            // Posting delays the scroll until the view has been laid out.
            binding.nestedView.smoothScrollTo(0, 0)
        }
    }

    private fun initShowPreviousContent() {
        with(binding.showPreviousContent) {
            header.setOnClickListener {
                // Toggles the previous section. The `!!` requires showPreviousState to hold a
                // value already, and postValue applies the change asynchronously.
                viewModel.showPreviousState.postValue(!viewModel.showPreviousState.value!!)
            }
            rvPreviousCredentials.adapter = previousCredentialsAdapter
        }
    }

    override fun setObservers() {
        // Each emission rebinds the pass card and replaces its click listener, so the info screen
        // always opens with the latest pass.
        observe(viewModel.pass) { pass ->
            with(binding.passItem) {
                setPass(pass)
                setOnClickListener {
                    navigation.openInfoScreen(pass.toOptionalInfoData())
                }
            }
        }

        observe(viewModel.isLoading) {
            showLoadingDialog(it)
        }

        observe(viewModel.actions) {
            parseAction(it)
        }

        observe(viewModel.nonExpiredPricipalCredentials) {
            currentCredentialsAdapter.setData(it)
        }

        observe(viewModel.previousPricipalCredentials) {
            previousCredentialsAdapter.setData(it)
        }

        // A separate stream from actions: it carries pass-level results such as deletion, errors
        // and invalidity.
        observe(viewModel.action) {
            when (it) {
                FlashPassAction.PassDeleted -> {
                    showSnackBarMessage(getString(R.string.message_pass_success_deleted))
                    // Once the pass is deleted the screen has nothing to show, so it leaves the
                    // back stack.
                    navigation.navController.popBackStack()
                }

                is FlashPassAction.Error -> showSnackBarMessage(it.msg)

                // The dialog's OK button deletes the pass.
                FlashPassAction.PassIsNotValid -> showPassNotExistDialog()
            }
        }

        observe(viewModel.principalCredential) {
            // The previous-credentials section binds its display to the principal credential type.
            binding.showPreviousContent.credentialType = it
        }

        observe(viewModel.showRatingLiveData) {
            RateAppDialog.showInAppPreview(requireActivity())
        }
    }

    /**
     * Order matters: the mediator sources are added first, then the listeners that feed them, then
     * the row-attach hook that starts observing.
     */
    private fun setShowcaseTutorialListeners() {
        initTutorialMediator()
        setNestedScrollViewListener()
        setAppBarLayoutListener()

        binding.rvPrincipals
            .addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // Observation begins only once a credential row is on screen. When the first
                    // true value arrives, the gate is torn down, the tutorial runs and the
                    // preference is marked. Rechecking the preference makes any other observer
                    // added by later row attachments do nothing.
                    showTutorialMediatorLiveData.observe(this@PrincipalPassFragment) { shouldShow ->
                        if (shouldShow && tutorialSharedPreference.shouldShow(USER_PASS_TUTORIAL)) {
                            stopTutorialMediatorObserving()
                            startTutorial()
                            tutorialSharedPreference.show(USER_PASS_TUTORIAL)
                        }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                }
            })
    }

    private fun startTutorial() {
        // The tooltips appear in the order they are added. Views are looked up in the whole
        // fragment view because they live inside adapter rows, and findViewById returns the first
        // match in the hierarchy.
        VeriFLYTooltips(requireContext(), this)
            .addTooltip(
                view = requireView().findViewById(R.id.principalCredentialCard),
                text = getString(R.string.showcase_tutorial_principal_pass_step_1),
            )
            .addTooltip(
                view = requireView().findViewById(R.id.btView),
                text = getString(R.string.showcase_tutorial_principal_pass_step_2),
            )
            .addTooltip(
                view = requireView().findViewById(R.id.btManage),
                text = getString(R.string.showcase_tutorial_principal_pass_step_3),
            )
            .addTooltip(
                view = requireView().findViewById(R.id.tvPrincipalCredentialStatus),
                text = getString(R.string.showcase_tutorial_principal_pass_step_4),
            )
            .addShowAgainTutorial(
                view = requireView().findViewById(R.id.principalCredentialCard)
            )
            .show()
    }

    private fun setNestedScrollViewListener() {
        // A scrollY of 0 means the content sits at the top. For example, scrolling down to 120
        // posts false and closes the gate.
        binding.nestedView.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            nestedScrollViewScrolledTopLiveData.postValue(scrollY == 0)
        }
    }

    private fun setAppBarLayoutListener() {
        // The app bar belongs to the activity. If it is not found, no listener is added and the
        // expanded flag keeps its initial true.
        val appBarLayout = requireActivity().findViewById<AppBarLayout?>(R.id.action_bar)
        appBarLayout?.let {
            // An offset of 0 means fully expanded; any collapse gives a negative offset, such as
            // -40, which posts false.
            it.addOnOffsetChangedListener { _, verticalOffset ->
                appBarFullyExpandedLiveData.postValue(verticalOffset == 0)
            }
        }
    }

    /**
     * Each source recomputes the AND from its own new value plus the other two current values, and
     * `== true` treats a null value as false. Example: loaded is true and the scroll is at the
     * top, but the app bar offset is -40, so false is posted until the bar expands.
     */
    private fun initTutorialMediator() {
        showTutorialMediatorLiveData.addSource(nestedScrollViewScrolledTopLiveData) { scrolledToTop ->
            showTutorialMediatorLiveData.postValue(
                scrolledToTop &&
                        currentCredentialsAdapter.currentCredentialLoadedLiveData.value == true &&
                        appBarFullyExpandedLiveData.value == true
            )
        }

        showTutorialMediatorLiveData.addSource(appBarFullyExpandedLiveData) { appBarFullyExpanded ->
            showTutorialMediatorLiveData.postValue(
                appBarFullyExpanded &&
                        currentCredentialsAdapter.currentCredentialLoadedLiveData.value == true &&
                        nestedScrollViewScrolledTopLiveData.value == true
            )
        }

        showTutorialMediatorLiveData.addSource(currentCredentialsAdapter.currentCredentialLoadedLiveData) { currentCredentialLoaded ->
            showTutorialMediatorLiveData.postValue(
                currentCredentialLoaded &&
                        appBarFullyExpandedLiveData.value == true &&
                        nestedScrollViewScrolledTopLiveData.value == true
            )
        }
    }

    /**
     * Called both when the tutorial starts and from onDestroyView, even if the tutorial was never
     * set up. Removing a source that was never added has no effect.
     */
    private fun stopTutorialMediatorObserving() {
        showTutorialMediatorLiveData.removeObservers(this)

        showTutorialMediatorLiveData.removeSource(appBarFullyExpandedLiveData)
        showTutorialMediatorLiveData.removeSource(nestedScrollViewScrolledTopLiveData)
        showTutorialMediatorLiveData.removeSource(currentCredentialsAdapter.currentCredentialLoadedLiveData)

        currentCredentialsAdapter.clearCurrentCredentialLoaded()
    }

    override fun onDestroyView() {
        // Detaches the tutorial gate before the view goes away.
        stopTutorialMediatorObserving()
        super.onDestroyView()
    }

    private fun showPassNotExistDialog() {
        DialogFactory.showDialog(requireContext()) {
            title(R.string.glide_error_title)
            message(R.string.glide_error_pass_not_exists)
            positiveButton(R.string.action_ok) {
                viewModel.deletePass()
            }
        }
    }

    private fun showUpdateAppDialog() {
        // The callback passed here navigates back.
        updateAppDialog.showPassBelowMinVersion(requireActivity(), inAppUpdateUtils) {
            navigation.goBack()
        }
    }

    /**
     * Used as an expression, so the when must cover every Action subtype.
     */
    private fun parseAction(action: Action) = when (action) {
        is Action.OpenCredentialPage -> {
            navigation.toCredentialPage(action.credentialPageArgs, viewModel.pass.value?.id)
        }

        is Action.AppUpdateNeeded -> {
            showUpdateAppDialog()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.flash_pass_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only opens a confirmation dialog; the pass is deleted only if the positive button is
        // pressed.
        if (item.itemId == R.id.actionDelete) {
            MaterialDialog(requireContext()).show {
                title(R.string.dialo_delete_pass_title)
                message(R.string.dialog_text_are_you_sure)
                positiveButton(R.string.action_delete) {
                    viewModel.deletePass()
                }
                // The empty handler just lets the dialog dismiss.
                negativeButton(R.string.action_cancel) {

                }
            }
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here rather than in onDestroyView because the adapter that holds the use case is
        // a fragment-level lazy and outlives view recreation.
        getUserTypeCredentialsWithStatusUseCase.clearDisposables()
    }
}
