/*
 * Shows a bottom sheet that turns a scanned invitation code into passes the user can add. onCreate
 * asks the view model for the invitation by code, and the uiState observer either routes it
 * through an optional terms screen or reports an error. openPasses then loads the passes and hands
 * them to the injected AddPassDialog, whose addPassStatus is observed here to close the sheet and
 * go home. When the view is destroyed, decodeCallback is told whether the scanner should resume,
 * which depends on whether showError has already taken over that duty.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.BottomSheetInvitationBinding
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.PassInvitation
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.onStatus
import com.qualevik.glide.person.presentation.customview.LoadingDialog
import com.qualevik.glide.person.presentation.customview.dialog.WebViewDialog
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialog
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.DecodeCallback
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.QrCodeScanFragment
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.termsandcond.InvitationConditionFragment
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils
import com.qualevik.glide.person.utils.showErrorDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantaren.lib.core.AndroidComponent
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory
import com.lantaren.lib.core.presentation.IViewModel
import com.lantaren.lib.core.presentation.Status
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.utils.observeBy
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PassesInvitationDialogFragment : BottomSheetDialogFragment(),
    IViewModel<PassesInvitationViewModel>,
    AndroidComponent {
    @Inject
    override lateinit var viewModelFactory: IViewModelFactory

    override lateinit var viewModel: PassesInvitationViewModel

    override val viewModelOwner: ViewModelStoreOwner
        get() = this

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var inAppUpdateUtils: InAppUpdateUtils

    @Inject
    lateinit var addPassDialog: AddPassDialog

    /**
     * Injection has to come before super.onAttach so that viewModelFactory and the other fields
     * are filled before onCreate calls initViewModel.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The code is read first in onCreate, and the !! throws if the sheet was built without a
     * "code" argument.
     */
    private val code by lazy {
        arguments?.getString("code")!!
    }

    private lateinit var passInvitation: PassInvitation

    internal lateinit var binding: BottomSheetInvitationBinding

    /**
     * The scanner is handed back control through this callback, either on destroy or from an error
     * dialog's button.
     */
    internal var decodeCallback: DecodeCallback? = null

    private var navigateToHomeScreen: (() -> Unit)? = null

    private var loadingDialog: LoadingDialog? = null

    override fun initViewModel() {
        super.initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetTheme)
        // The view model has to exist before getMessages below, and building it uses the injected
        // factory.
        initViewModel()
        // A sheet the system rebuilt (after a rotation or a process restore) has lost the callbacks
        // newInstance set, so it takes them again from the scanner that shows it.
        (parentFragment as? QrCodeScanFragment)?.let {
            decodeCallback = decodeCallback ?: it
            navigateToHomeScreen = navigateToHomeScreen ?: it::navigateToHomeScreen
        }
        // The sheet stays non-cancelable while the invitation and passes load, and showPassScreen
        // turns cancelling back on.
        isCancelable(false)

        // This starts the fetch whose result arrives through uiState in setObservers.
        viewModel.getMessages(code)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with a null parent, so its layout params are not taken from the
        // sheet's container.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_invitation, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    private fun setObservers() {
        // Only two Render states are handled here, success and error, and each returns early; any
        // other state passes through both checks and changes nothing.
        viewModel.uiState.observeBy(this) { fetchState ->
            if (fetchState is ScreenState.Render) {
                (fetchState.renderState as? SimpleState.Success<PassInvitation>)?.data?.let {
                    passInvitation = it
                    showPasses(it)
                    binding.loading.visibility = View.GONE
                    return@observeBy
                }
            }

            if (fetchState is ScreenState.Render) {
                (fetchState.renderState as? SimpleState.Error)?.let {
                    binding.loading.visibility = View.GONE
                    // An unauthenticated user is sent to the launcher, and any other error goes to
                    // showError, which also closes the sheet.
                    if (it.resultError is ResultError.UserNotAuthenticated) moveToSplash() else showError(it.resultError)
                    return@observeBy
                }
            }
        }

        // This status belongs to the injected AddPassDialog's view model. Every status is passed
        // to one reused loading dialog, and only Success or Error also close the add dialog.
        addPassDialog.viewModel.addPassStatus.observe(this) {
            val dialog = loadingDialog()
            dialog.onStatus(it)

            if (it is Status.Success) {
                addPassDialog.cancel()
                dismiss()
                // This runs after dismiss, so it can only call a lambda that was captured earlier,
                // either from newInstance or from the parent scanner.
                navigateToHomeScreen?.invoke()
            } else if (it is Status.Error) {
                addPassDialog.cancel()
                showError(it.resultError)
            }
        }
    }

    private fun showPasses(passInvitation: PassInvitation) {
        val termsUrl = passInvitation.termsUrl
        // With no terms URL the passes open straight away with isTermsExists false. Otherwise the
        // terms screen is added into the container first, and its actions either open the URL,
        // continue with isTermsExists true, or close the dialog.
        if (termsUrl == null) openPasses(false, passInvitation)
        else addFragment(
            fragment = InvitationConditionFragment.newInstance(
                passProvider = passInvitation.sourceName
            ) {
                when (it) {
                    InvitationAction.OpenUrl -> openTermsWebViewDialog(termsUrl)
                    InvitationAction.ShowPasse -> openPasses(true, passInvitation)
                    InvitationAction.Dismiss -> dialog?.dismiss()
                }
            }
        )
    }

    private fun openPasses(isTermsExists: Boolean, passInvitation: PassInvitation) {
        // The container, which holds the terms screen, is hidden and the spinner is shown while
        // the passes are fetched.
        binding.loading.visibility = View.VISIBLE
        binding.container.visibility = View.GONE

        viewModel.getPasses(
            isTermsExists = isTermsExists,
            messageId = passInvitation.messageId,
            urls = passInvitation.serviceUrls
        ) { result ->
            Handler(Looper.getMainLooper()).post {
                when (result) {
                    is SealedResult.OnSuccess -> {
                        showPassScreen(passes = result.data)
                    }
                    is SealedResult.OnError -> {
                        showError(result.error)
                        dismiss()
                    }
                }
                binding.loading.visibility = View.GONE
            }
        }
    }

    private fun openTermsWebViewDialog(url: String) {
        val dialog = WebViewDialog()
        dialog.showDialog(requireContext(), url)
    }

    private fun moveToSplash() {
        DialogFactory.showYouMustBeRegisterDialog(
            context = requireActivity()
        ) {
            startActivity(Intent(requireContext(), LauncherActivity::class.java))
            activity?.finish()
        }
    }

    /**
     * Closing AddPassDialog through onCancel also closes this sheet. An update request starts the
     * in-app update flow on the host activity.
     */
    internal fun showPassScreen(passes: List<Pass>) {
        addPassDialog.showDialog(
            context = requireContext(),
            passes = passes,
            onCancel = { dialog?.dismiss() },
            onAppUpdateRequired = { inAppUpdateUtils.startUpdate(requireActivity()) }
        )

        isCancelable(true)
    }

    /**
     * Both the back-press and the outside-touch behaviour are set. In onCreate there is no dialog
     * yet, so only the fragment flag changes at that point.
     */
    private fun isCancelable(value: Boolean) {
        isCancelable = value
        dialog?.setCanceledOnTouchOutside(value)
    }

    /**
     * By default the fragment is added without being pushed onto the back stack. With replace set
     * to true, whatever is in the container is swapped out.
     */
    private fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false,
        replace: Boolean = false
    ) {
        childFragmentManager.beginTransaction()
            .let {
                if (replace) it.replace(R.id.container, fragment, null)
                else it.add(R.id.container, fragment, null)
            }
            .let { if (addToBackStack) it.addToBackStack(null) else it }
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // decodeOnFinish stays true on a normal close, so scanning resumes here. After showError
        // it is false, and scanning resumes only when the user taps the error dialog's button.
        decodeCallback?.decode(decodeOnFinish)
    }

    private var decodeOnFinish = true

    internal fun showError(resultError: ResultError?) {

        // A null error and an HTTP error with code 111 both get the invalid-code dialog. Every
        // other error shows its own message.
        if (resultError == null || (resultError is ResultError.HttpError && resultError.code == 111)) {
            DialogFactory.showDialog(requireContext()) {
                title(R.string.label_invalid_code)
                message(R.string.label_invitation_not_exists)
                positiveButton(R.string.action_ok) {
                    decodeCallback?.decode(true)
                }
            }
        } else {
            showErrorDialog(requireContext(), message = resultError.message) {
                decodeCallback?.decode(true)
            }
        }

        // The flag is cleared before dismiss so that onDestroyView does not resume decoding a
        // second time.
        decodeOnFinish = false
        dismiss()
    }

    /**
     * The loading dialog is created on first use and tied to the host activity, and later status
     * updates reuse the same instance.
     */
    private fun loadingDialog(): LoadingDialog {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity())
        }

        return loadingDialog!!
    }

    companion object {
        fun newInstance(
            code: String,
            decodeCallback: DecodeCallback,
            navigateToHomeScreen: () -> Unit
        ) = PassesInvitationDialogFragment().apply {
            // Only the code goes into the arguments bundle. The two callbacks are plain fields set
            // on this instance, which onCreate sets again from the scanner after a rebuild.
            arguments = Bundle().apply {
                putString("code", code)
            }
            this.decodeCallback = decodeCallback
            this.navigateToHomeScreen = navigateToHomeScreen
        }
    }
}
