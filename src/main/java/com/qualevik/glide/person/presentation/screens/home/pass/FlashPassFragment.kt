/*
 * Shows one pass: its card, a coloured status alert and four lists of credential types (action
 * required, active, invalid, confirmed) filled from the view model. onCreate requests the pass by
 * the id from the navigation argument, initView attaches the lists and requests notes, and
 * setObservers pushes each LiveData into an adapter or view. Tapping a credential type opens its
 * credential list with the user's id and email, and tapping the alert scrolls to a list and
 * flashes its first row. The flash QR code state keeps the screen on while a code is generated and
 * routes scan errors to a snackbar or to the result screen.
 */
package com.qualevik.glide.person.presentation.screens.home.pass

import androidx.recyclerview.widget.RecyclerView
import com.qualevik.glide.person.presentation.customview.glide.GlideItemView
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.get
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentFlashPassBinding
import com.qualevik.glide.person.domain.passes.model.CredentialTypeWithStatus
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.toStatusTextInfo
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.screens.home.browse.adapter.GlideDividerItemDecoration
import com.qualevik.glide.person.presentation.screens.home.info.toOptionalInfoData
import com.qualevik.glide.person.presentation.screens.home.pass.adapter.FlashPassCredentialTypeAdapter
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.BaseQRCodeState
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResult
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import com.qualevik.glide.person.utils.GlideError
import com.qualevik.glide.person.utils.setMarkdown
import com.lantaren.lib.core.presentation.keepScreenOn
import com.lantaren.lib.core.presentation.utils.dpToPx
import com.lantaren.lib.core.utils.showSnackBarMessage
import timber.log.Timber

/**
 * Divider margin is the SMALLER mode's image size plus 32; an image size of 40 would give a margin
 * of 72.
 */
val CREDENTIAL_DIVIDER_MARGIN =
    GlideItemView.TypeMode.SMALLER.imageSizeDp + 32

/**
 * Both delays count from the call, so with the defaults the row turns selected at 200 ms and
 * unselected at 600 ms, staying selected for 400 ms; a speed below delay leaves the row selected.
 */
private fun RecyclerView.ViewHolder.blink(delay: Long = 200, speed: Long = 600) {
    itemView.postDelayed({ itemView.isSelected = true }, delay)
    itemView.postDelayed({ itemView.isSelected = false }, speed)
}

class FlashPassFragment : AppBaseFragment<FlashPassViewModel, FlashPassRoutes, FragmentFlashPassBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_flash_pass

    private val navArg: FlashPassFragmentArgs by navArgs()

    // The credential lists come from the included content_credentials_list layout, which has no
    // binding field of its own.
    private val rvCredentials: RecyclerView get() = binding.root.findViewById(R.id.rvCredentials)
    private val rvActiveCredentials: RecyclerView get() = binding.root.findViewById(R.id.rvActiveCredentials)
    private val rvInvalidCredentials: RecyclerView get() = binding.root.findViewById(R.id.rvInvalidCredentials)
    private val rvConfirmedCredentials: RecyclerView get() = binding.root.findViewById(R.id.rvConfirmedCredentials)

    /**
     * Read once from the fragment arguments through FlashPassFragmentArgs.fromBundle, which throws
     * if passId is absent or null.
     */
    internal val passId: String by lazy {
        navArg.passId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate, so it runs once per fragment instance, while notes are requested
        // from initView.
        viewModel.getPass(passId)
    }

    override fun initView() {
        viewModel.getNotes(passId)
        // A single decoration instance is added to all four lists.
        val dividerDecorator =
            GlideDividerItemDecoration(requireContext(), margin = CREDENTIAL_DIVIDER_MARGIN, hideLastDivider = true)
        rvCredentials.adapter = requiredActionAdapter
        rvCredentials.addItemDecoration(dividerDecorator)

        rvActiveCredentials.adapter = activeAdapter
        rvActiveCredentials.addItemDecoration(dividerDecorator)

        rvInvalidCredentials.adapter = invalidAdapter
        rvInvalidCredentials.addItemDecoration(dividerDecorator)

        rvConfirmedCredentials.adapter = confirmedAdapter
        rvConfirmedCredentials.addItemDecoration(dividerDecorator)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.flash_pass_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Deletion happens only after the user confirms, and the outcome comes back as
        // FlashPassAction.PassDeleted in setObservers; returning false leaves the menu selection
        // unconsumed.
        if (item.itemId == R.id.actionDelete) {
            val dialog = MaterialDialog(requireContext())
            dialog.title(R.string.dialo_delete_pass_title)
            dialog.message(R.string.dialog_text_are_you_sure)
            dialog.positiveButton(R.string.action_delete) {
                viewModel.deletePass(passId)
            }
            // Cancel only dismisses the dialog.
            dialog.negativeButton(R.string.action_cancel) {

            }
            dialog.show()
            return false
        }
        return super.onOptionsItemSelected(item)
    }


    override fun setObservers() {
        observe(viewModel.actionRequiredCredentials, requiredActionAdapter::setData)

        observe(viewModel.confirmedCredentials, confirmedAdapter::setData)

        observe(viewModel.invalidCredentials, invalidAdapter::setData)

        observe(viewModel.activeCredentials, activeAdapter::setData)

        // The pass card is redrawn on each non-null emission, and null values are ignored.
        observe(viewModel.pass) { it?.let { pass -> showFlashPass(pass) } }

        observe(viewModel.validationStatus) { showStatusAlert(it) }

        // PassDeleted shows a snackbar offset by 86 dp and pops this screen, Error shows its
        // message, and PassIsNotValid asks the user to acknowledge before deleting the pass.
        observe(viewModel.action) {
            when (it) {
                FlashPassAction.PassDeleted -> {
                    showSnackBarMessage(
                        getString(R.string.message_pass_success_deleted),
                        yOffset = dpToPx(86)
                    )
                    navigation.navController.popBackStack()
                }
                is FlashPassAction.Error -> {
                    showSnackBarMessage(it.msg)
                }

                FlashPassAction.PassIsNotValid -> {
                    showPassNotExistDialog()
                }
            }
        }

        observe(viewModel.flashQRCodeState.status) {
            // The screen stays awake only while the status is Generated, and any other status
            // releases it.
            activity.keepScreenOn(it is BaseQRCodeState.Status.Generated)
        }

        observe(viewModel.flashQRCodeState.action) {
            when (it) {
                BaseQRCodeState.Actions.ShowQrCodeError -> {
                    DialogFactory.showQrCodeError(requireContext())
                }
                is BaseQRCodeState.Actions.ClearPass -> {
                    // A cleared pass is reported on the result screen as a success for this pass
                    // id.
                    navigation.toResult(CheckpointScanResult.Success(passId, getString(R.string.message_clear_pass)))
                }
                is BaseQRCodeState.Actions.Error -> {
                    parseError(it.glideError)
                }
            }
        }

    }

    /**
     * Codes of 2000 and above stay on this screen as a snackbar, and lower codes open the result
     * screen with the code and its message; for example, 2001 shows a snackbar while 1500
     * navigates.
     */
    private fun parseError(glideError: GlideError) {
        Timber.d("parseError: $glideError")
        if (glideError.code >= 2000) {
            showSnackBarMessage(glideError.toMessage())
        } else {
            Timber.d("parseError: to result screen")
            navigation.toResult(
                CheckpointScanResult.Error(
                    passId,
                    glideError.code,
                    getString(glideError.messageRes)
                )
            )
        }
    }

    private fun showPassNotExistDialog() {
        DialogFactory.showDialog(requireContext()) {
            title(R.string.glide_error_title)
            message(R.string.glide_error_pass_not_exists)
            // Confirming calls the same deletePass as the menu action, so the PassDeleted handling
            // then leaves the screen.
            positiveButton(R.string.action_ok) {
                viewModel.deletePass(passId)
            }
        }
    }

    private fun showFlashPass(pass: Pass) {
        binding.passItem.setPass(pass)
        binding.passItem.setOnClickListener {
            // Tapping the card opens the info screen with this pass's optional info data.
            navigation.openInfoScreen(pass.toOptionalInfoData())
        }
    }

    private fun showStatusAlert(validationStatus: ValidationStatus) {
        Timber.d("showStatusAlert $validationStatus")
        // Inflated with no parent, so it has no layout params of its own and addView gives it
        // default LinearLayout params.
        val statusLayout = layoutInflater.inflate(R.layout.content_alert, null)
        // alertPosition lives in the view model and outlives the view, so the check that child 0
        // is an alert root stops a recreated layout from losing a real child. A negative
        // alertPosition skips removal entirely.
        if (viewModel.alertPosition >= 0 && binding.llContent[0].id == R.id.alertRoot) {
            binding.llContent.removeViewAt(viewModel.alertPosition)
        }

        when (validationStatus) {
            is ValidationStatus.Valid, is ValidationStatus.ExpiringSoon -> {
                // Valid and ExpiringSoon share the green banner, and this banner is not clickable.
                statusLayout.findViewById<CardView>(R.id.alertRoot)
                    .setBackgroundResource(R.color.glide_green_color)
                statusLayout.findViewById<ImageView>(R.id.ivAlertIcon)
                    .setImageResource(R.drawable.ic_check)
                statusLayout.findViewById<TextView>(R.id.tvAlertDescription).setMarkdown(
                    viewModel.pass.value?.optionInfo?.statusActive
                        ?: getString(R.string.fragment_flash_pass_alert_active)
                )
            }
            is ValidationStatus.Expired, ValidationStatus.Pending -> {
                // Expired and Pending show the blue action-required banner, and tapping it targets
                // the action-required list.
                statusLayout.findViewById<CardView>(R.id.alertRoot)
                    .setBackgroundResource(R.color.blue_alert)
                statusLayout.findViewById<ImageView>(R.id.ivAlertIcon)
                    .setImageResource(R.drawable.ic_error)
                statusLayout.findViewById<TextView>(R.id.tvAlertDescription).setMarkdown(
                    viewModel.pass.value?.optionInfo?.statusActionRequired
                        ?: getString(R.string.fragment_flash_pass_alert_action_required)
                )
                setStatusClick(statusLayout, requireView().findViewById(R.id.rvCredentials))
            }
            is ValidationStatus.Confirmed -> {
                // Confirmed shows a yellow banner with no click handling.
                statusLayout.findViewById<CardView>(R.id.alertRoot)
                    .setBackgroundResource(R.color.yellow_alert_color)
                statusLayout.findViewById<ImageView>(R.id.ivAlertIcon)
                    .setImageResource(R.drawable.ic_error)
                statusLayout.findViewById<TextView>(R.id.tvAlertDescription).setMarkdown(
                    viewModel.pass.value?.optionInfo?.statusConfirmed
                        ?: getString(R.string.fragment_flash_pass_alert_confirmed)
                )
            }
            is ValidationStatus.Invalid -> {
                // Invalid shows a red banner, and tapping it targets the invalid credentials list.
                statusLayout.findViewById<CardView>(R.id.alertRoot)
                    .setBackgroundResource(R.color.glide_red_color)
                statusLayout.findViewById<ImageView>(R.id.ivAlertIcon)
                    .setImageResource(R.drawable.ic_error)
                statusLayout.findViewById<TextView>(R.id.tvAlertDescription).setMarkdown(
                    viewModel.pass.value?.optionInfo?.statusInvalid
                        ?: getString(R.string.fragment_flash_pass_alert_invalid)
                )

                setStatusClick(statusLayout, requireView().findViewById(R.id.rvInvalidCredentials))
            }
        }
        // The new alert always goes to the top and its index is recorded, so the next status
        // replaces it instead of stacking a second banner.
        viewModel.alertPosition = 0
        binding.llContent.addView(statusLayout, viewModel.alertPosition)
    }

    /**
     * The adapters are lazy fragment fields, so they outlive view recreation and initView
     * reattaches them to the new RecyclerViews; all four open the tapped type's credential list.
     */
    private val requiredActionAdapter: FlashPassCredentialTypeAdapter by lazy {
        FlashPassCredentialTypeAdapter(GlideItemView.ViewMode.FULL).apply {
            setOnItemClick { openCredentialList(it) }
        }
    }

    private val activeAdapter: FlashPassCredentialTypeAdapter by lazy {
        FlashPassCredentialTypeAdapter(GlideItemView.ViewMode.FULL).apply {
            setOnItemClick { openCredentialList(it) }
        }
    }

    private val confirmedAdapter: FlashPassCredentialTypeAdapter by lazy {
        FlashPassCredentialTypeAdapter(GlideItemView.ViewMode.FULL).apply {
            setOnItemClick { openCredentialList(it) }
        }
    }

    private val invalidAdapter: FlashPassCredentialTypeAdapter by lazy {
        FlashPassCredentialTypeAdapter(GlideItemView.ViewMode.FULL).apply {
            setOnItemClick { openCredentialList(it) }
        }
    }

    internal fun openCredentialList(credentialTypeWithStatus: CredentialTypeWithStatus) {
        // userConfig must already hold a value when a row is tapped; otherwise the !! throws.
        val configuration = viewModel.userConfig.value!!
        navigation.toCredentialList(
            credentialTypeWithStatus.credentialType,
            configuration.id,
            configuration.email,
            credentialTypeWithStatus.credentialType.optionInfo.toStatusTextInfo()
        )
    }

    fun setStatusClick(statusLayout: View, recyclerView: RecyclerView) {
        statusLayout.setOnClickListener {
            // The page scroll target is rvCredentials' offset inside its parent plus the parent's
            // own top, whichever list was passed; a parent at 600 and a list at 40 scroll to 640.
            // The passed list then scrolls to its first row, which blinks only if its view holder
            // is already laid out.
            val cardsYPos = (rvCredentials.parent as View).top + rvCredentials.top
            binding.nestedView.smoothScrollTo(0, cardsYPos)
            recyclerView.smoothScrollToPosition(0)
            recyclerView.findViewHolderForAdapterPosition(0)?.blink()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the keep-screen-on flag so it does not outlast this screen's view.
        activity.keepScreenOn(false)
    }

}
