/*
 * Shows the details of one document with Compose. The document item arrives as a navigation
 * argument and is copied into the view model's vaccineView in onViewCreated. ScreenView then reads
 * it back and picks a view by the item's runtime type. Each view sends image taps to the document
 * preview and delete taps to a shared confirmation dialog.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentMyDocumentsDetailsBinding
import com.qualevik.glide.person.domain.mydocuments.model.AttributeCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.BiometricCredentialDocumentItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentCredentialItem
import com.qualevik.glide.person.domain.mydocuments.model.DocumentItem
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.screens.home.mydocuments.composabledocuments.details.LongLivedCredentialDocumentItem
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews.MyDocumentAttributeCredentialView
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews.MyDocumentsBiometricCredentialView
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews.MyDocumentsDocumentCredentialView
import com.qualevik.glide.person.presentation.screens.home.mydocuments.details.composeviews.MyDocumentsLongLivedCredentialView

class MyDocumentDetailsComposeFragment : AppBaseFragment<MyDocumentDetailsViewModel, MyDocumentDetailsRoutes, FragmentMyDocumentsDetailsBinding>() {

    /**
     * No layout resource id is given here, and the screen content comes from ScreenView below.
     */
    override val layoutId: Int
        get() = 0

    override fun usingCompose(): Boolean = true

    override fun initView() {}

    private val navArgs: MyDocumentDetailsComposeFragmentArgs by navArgs()

    /**
     * Resolved lazily, so navArgs is read only on first use, which is in onViewCreated, once the
     * fragment's arguments are attached.
     */
    private val documentItem: DocumentItem by lazy {
        navArgs.documentItem
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the argument to the view model so that ScreenView reads it from there, and until
        // it is set ScreenView falls back to the placeholder item.
        viewModel.vaccineView.value =  documentItem
    }

    @Composable
    override fun ScreenView() {
        // Placeholder shown when no document has been set on the view model
        val item = LongLivedCredentialDocumentItem(
            "0",
            "Vaccine",
            "subtitle",
            "Vaccination Record \nVaccine Type:\n\tModerna\nDate of final Vaccination:\n\t01 June 2021\n\nIssued To:\n\tJane Sample\n22 April 1989\n\nIssued By Manual Review",
            arrayListOf(),
            "",
            ""
        )

        // The nullable cast lets an unset vaccineView resolve to the placeholder item.
        val content = (viewModel.vaccineView.value as DocumentItem?) ?: item

        // Branches are checked in order, and because this when has no else, a DocumentItem of any
        // other type renders nothing.
        when(content) {
            is LongLivedCredentialDocumentItem -> MyDocumentsLongLivedCredentialView(
                content,
                navigateToPreviewDocument = { image ->
                    navigation.toDocumentPreview(image)
                },
                onDeleteDocument = { showDeleteConfirmationDialog() }
            )
            is DocumentCredentialItem -> MyDocumentsDocumentCredentialView(
                content,
                navigateToPreviewDocument = { image ->
                    navigation.toDocumentPreview(image)
                },
                onDeleteDocument = { showDeleteConfirmationDialog() }
            )
            is AttributeCredentialDocumentItem -> MyDocumentAttributeCredentialView(
                content,
                onDeleteClicked = { showDeleteConfirmationDialog() }
            )
            is BiometricCredentialDocumentItem -> MyDocumentsBiometricCredentialView(
                content,
                navigateToPreviewDocument = { image ->
                    navigation.toDocumentPreview(image)
                },
                onDeleteDocument = { showDeleteConfirmationDialog() }
            )
        }
    }

    /**
     * Serves the delete action of all four views, and each of its buttons closes the dialog by
     * calling cancel().
     */
    private fun showDeleteConfirmationDialog() {
        DialogFactory.showDialog(requireContext()) {
            message(R.string.fragment_my_document_details_delete_dialog_message)
            positiveButton(R.string.fragment_my_document_details_delete_dialog_confirmation) {
                cancel()
            }
            negativeButton(R.string.action_cancel) {
                cancel()
            }
        }
    }
}
