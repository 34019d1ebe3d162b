/*
 * Screen that adds a new companion, or edits one when a companion arrives in the navigation args.
 * That argument is read in several places: it seeds the view model, picks the title and button
 * wording, shows or hides the remove button, and sets the date picker's start date. The date of
 * birth, nationality and passport country are chosen from a dialog or a popup menu, and each
 * choice is written to the view model. The photo comes back from CheckFaceActivity as a file path,
 * which is read, base64-encoded and stored in the view model. Observers react to the save state,
 * form validity, adulthood and the privacy policy URL.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.add

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onShow
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentAddCompanionBinding
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.getColor
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity
import com.qualevik.glide.person.presentation.screens.home.companion.Nationality
import com.qualevik.glide.person.presentation.screens.webview.WebViewActivity
import com.qualevik.glide.person.presentation.utils.toBase64Image
import com.qualevik.glide.person.utils.makeLinks
import com.google.android.material.textfield.TextInputLayout
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import java.io.FileInputStream
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

// Request code used when picking an image
private const val REQUEST_IMAGE = 124

class AddCompanionFragment :
    AppBaseFragment<AddCompanionViewModel, AddCompanionRoutes, FragmentAddCompanionBinding>(),
    DatePickerDialog.OnDateSetListener {

    @Inject
    internal lateinit var userConf: GetConfiguration
    // Used to determinate if we're modifying a companion
    // If it's null we're adding a new one
    // If not, editing the attributes
    private val args: AddCompanionFragmentArgs by navArgs()

    override val layoutId = R.layout.fragment_add_companion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the edit flow seeds the view model here; when adding, args.companion is null and
        // nothing is set.
        args.companion?.let { viewModel.setCompanion(it) }
    }

    override fun initView() {
        setupText()
        setupDataPicker()
        setupNationalityPicker()
        setupPassportCountryPicker()
        setupRemoveCompanionButton()
        // The result is handled in onActivityResult, which matches on REQUEST_IMAGE.
        binding.ivEditProfileImage.setOnClickListener {
            // Request code 124 identifies the companion image result
            startActivityForResult(Intent(requireContext(), CheckFaceActivity::class.java), REQUEST_IMAGE)
        }
    }

    private fun showConfirmRemovingDialog() {
        // Only the positive button triggers removal; cancel just closes the dialog.
        DialogFactory.showDialog(requireContext()) {
            message(R.string.fragment_add_companion_action_remove)
            negativeButton(R.string.action_cancel)
            positiveButton(R.string.action_confirm) {
                viewModel.removeCompanion()
            }
            // The confirm button's colour is set in onShow so that the styling is applied once the
            // dialog is showing.
            onShow {
                it.getActionButton(WhichButton.POSITIVE)
                    .setTextColor(getColor(R.color.glide_red_color))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored here.
        if (requestCode == REQUEST_IMAGE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // On RESULT_OK the intent is required to be non-null. If the path extra is
                    // absent, the stored image and path stay as they were.
                    val imagePath = data!!.getStringExtra("companion_image_extra")
                    imagePath?.let {
                        // Reads the whole file into memory; use closes the stream even if the read
                        // fails.
                        val bytes = FileInputStream(it).use { stream -> stream.readBytes() }
                        val base64img = bytes.toBase64Image()
                        viewModel.imagePath = it
                        // postValue hands the new image to observers on the main thread later, not
                        // immediately.
                        viewModel.companionImage.postValue(base64img)
                    }
                }
                else -> data?.getStringExtra("load_image_error")?.let { error ->
                    showSnackBarMessage(error, 0)
                }
            }
        }
    }

    private fun setupText() {
        // Same null test as the rest of the screen: a null companion gives the add wording, and an
        // existing one gives the modify title, subtitle and Save button.
        val (title, subtitle, actionButton) = when (args.companion) {
            null ->
                Triple(
                    R.string.fragment_add_companion_title_add,
                    R.string.fragment_add_companion_subtitle_add,
                    R.string.action_add_companion
                )

            else ->
                Triple(
                    R.string.fragment_add_companion_title_modify,
                    R.string.fragment_add_companion_subtitle_modify,
                    R.string.action_save
                )
        }

        setToolbarTitle(title)
        binding.btAction.setText(actionButton)
        binding.tvSubtitle.setText(subtitle)
    }

    private fun setupDataPicker() {
        binding.etDateOfBirth.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) openDatePicker()
        }
        // Returning true consumes the touch, so the field's own touch handling such as cursor
        // placement does not run. Focus that arrives another way, for example by keyboard
        // navigation, still opens the picker through the focus listener.
        binding.etDateOfBirth.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                openDatePicker()
            }
            return@setOnTouchListener true
        }
    }

    private fun setupNationalityPicker() {

        fun openNatPicker() {
            openNationalityPicker(binding.textInputLayoutNationality) {
                // The menu item id is the index built in openNationalityPicker, so this lookup is
                // correct only while both nationality lists keep the same order.
                viewModel.setNationality(Nationality.getNationalitiesByLocale()[it])
            }
        }

        binding.etNationality.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) openNatPicker()
        }
        binding.etNationality.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                openNatPicker()
            }
            return@setOnTouchListener true
        }
    }

    private fun setupPassportCountryPicker() {

        fun openPassportPicker() {
            openNationalityPicker(binding.textInputLayoutPassportNationality) {
                viewModel.setPassportCountry(Nationality.getNationalitiesByLocale()[it])
            }
        }

        binding.etPassportCountry.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) openPassportPicker()
        }
        binding.etPassportCountry.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                openPassportPicker()
            }
            return@setOnTouchListener true
        }
    }

    private fun setupRemoveCompanionButton() {
        with(binding.btActionRemove) {
            // Removing is offered only when editing an existing companion.
            visibility = if (args.companion == null) View.GONE else View.VISIBLE
            setOnClickListener { showConfirmRemovingDialog() }
        }
    }

    private fun openDatePicker() {
        // Use the date of birth we already have or use Jan 1st 2000 as a default date of birth
        val calendar: Calendar = args.companion?.privateInfo?.dateOfBirth?.run {
            Calendar.getInstance().also { it.time = this }
        } ?: Calendar.getInstance().also { it.set(2000, Calendar.JANUARY, 1) }

        val dialog = DatePickerDialog(
            requireContext(),
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Capping the picker at the current moment keeps future birth dates from being chosen.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    private fun openNationalityPicker(inputLayout: TextInputLayout, onItemClickListener: (Int) -> Unit) {
        PopupMenu(context, inputLayout, Gravity.CENTER).apply {
            // Each item's id is its position in this list, and its title is the nationality name.
            // onItemClickListener receives that position.
            val nationalities = Nationality.getNationalities(Locale.getDefault().language).withIndex()
            nationalities.forEach { menu.add(Menu.NONE, it.index, Menu.NONE, it.value.name) }
            setOnMenuItemClickListener {
                onItemClickListener(it.itemId)
                // Returning true marks the click as handled.
                true
            }
        }.show()
    }

    override fun setObservers() {
        observe(viewModel.state) {
            // The loading dialog is shown only for Loading and hidden for every other state,
            // including Success and Error.
            showLoadingDialog(it is SimpleLoadingState.Loading)
            when (it) {
                is SimpleLoadingState.Success -> navigation.navController.navigateUp()
                is SimpleLoadingState.Error -> showError(it.resultError)
                else -> Unit
            }
        }

        observe(viewModel.formIsValid) {
            if (it) {
                // Let the button above the keyboard
                binding.scrollAddCompanion.scrollTo(0, binding.scrollAddCompanion.bottom)
            }
        }

        observe(viewModel.companionIsAdult) { isAdult ->
            binding.linearAddCompanionGuardianConsent.visibility = if (isAdult) View.GONE else View.VISIBLE

            // Minors need the guardian consent, which links to the privacy policy
            if (!isAdult) {
                // A new privacy policy request is made each time the companion is reported as not
                // adult.
                viewModel.getPrivacyPolicy()
            }
        }

        // Observe Privacy Policy URL
        observe(viewModel.privacyPolicyUrl) { privacyUrl ->

            // Turn the privacy policy label into a link
            binding.tvAddCompanionGuardianConsent.apply {

                // The privacy policy label, in lowercase, is passed together with "url". The click
                // handler opens WebViewActivity only once a URL has been received.
                makeLinks(
                    "url",
                    context!!.resources?.getString(R.string.label_privacy_policy)!!.lowercase(Locale.ROOT)
                ) {
                    // A null URL makes the click do nothing.
                    privacyUrl?.let { WebViewActivity.newInstance(context!!, it, true) }
                }
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        // Get the selected date
        val selectedDate = Calendar.getInstance().also { it.set(year, month, dayOfMonth) }
        val dob = selectedDate.time
        viewModel.setDateOfBirth(dob)

        // Remove the focus from the date of birth field
        binding.etDateOfBirth.clearFocus()
    }
}
