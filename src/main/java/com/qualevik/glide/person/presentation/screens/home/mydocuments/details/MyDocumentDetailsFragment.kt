/*
 * Shows one long-lived credential passed in as a navigation argument, with its images in a
 * carousel and a delete flow. onCreate converts the argument and posts it to the view model's
 * vaccineView. initView fills the carousel and observes deleteDocumentLiveData. That state either
 * asks for confirmation, leaves after success, or shows an error and then leaves. Confirming the
 * dialog sends the credential's id to deleteDocument, and the result comes back through the same
 * live data.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import android.os.Bundle
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentMyDocumentsDetailsBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.domain.mydocuments.model.toDocumentItem
import com.qualevik.glide.person.presentation.screens.home.mydocuments.LongLivedCredentialView
import com.qualevik.glide.person.presentation.screens.home.mydocuments.toLLC
import com.lantaren.lib.core.utils.loadBase64Image
import com.synnapps.carouselview.ImageListener

class MyDocumentDetailsFragment :
  AppBaseFragment<MyDocumentDetailsViewModel, MyDocumentDetailsRoutes, FragmentMyDocumentsDetailsBinding>() {

  private val navArgs: MyDocumentDetailsFragmentArgs by navArgs()

  /**
   * Lazy, so the arguments bundle is parsed only on first use, and at most once per fragment
   * instance.
   */
  private val longLivedCredentialView: LongLivedCredentialView by lazy {
    navArgs.longLivedCredentialView
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // postValue queues the value for the main thread instead of setting it at once, so observers
    // see it later.
    viewModel.vaccineView.postValue(longLivedCredentialView.toLLC().toDocumentItem())
  }

  override fun initView() {
    binding.ivDocumentDetailsImage.apply {
      setImageListener(CarouselImageListener(longLivedCredentialView.images))
      // The carousel asks the listener for positions from 0 up to this count minus one. An empty
      // image list gives zero pages.
      pageCount = longLivedCredentialView.images.size
    }

    observe(viewModel.deleteDocumentLiveData) { deleteMyDocument ->
      when (deleteMyDocument) {
        is MyDocumentDetailsViewModel.DeleteMyDocument.DeleteRequested -> showDeleteConfirmationDialog()
        is MyDocumentDetailsViewModel.DeleteMyDocument.DeleteSuccessful -> navigation.navController.popBackStack()
        is MyDocumentDetailsViewModel.DeleteMyDocument.DeleteFailed -> {
          // On failure the error message is shown and the screen is still closed, just as after a
          // successful delete.
          showSnackBarMessage(requireContext().resources.getString(R.string.error_something_went_wrong))
          navigation.navController.popBackStack()
        }
      }
    }
  }

  private fun showDeleteConfirmationDialog() {
    DialogFactory.showDialog(requireContext()) {
      message(R.string.fragment_my_document_details_delete_dialog_message)
      positiveButton(R.string.fragment_my_document_details_delete_dialog_confirmation) {
        viewModel.deleteDocument(longLivedCredentialView.id)
        // The dialog closes right away. Whether the delete worked is reported later through
        // deleteDocumentLiveData.
        cancel()
      }
      negativeButton(R.string.action_cancel) { cancel() }
    }
  }


  override val layoutId = R.layout.fragment_my_documents_details

  inner class CarouselImageListener(private val images: List<String>) : ImageListener {
    override fun setImageForPosition(position: Int, imageView: ImageView) {
      imageView.apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        loadBase64Image(images[position])
        // Appends the position to the view's current transition name. For example, "doc" at
        // position 2 becomes "doc_2", so each page gets its own name for the shared transition.
        transitionName = transitionName.plus("_$position")
        setOnClickListener {
          // Passes the clicked view, the Base64 image string and the per-position transition name
          // to the preview.
          navigation.toDocumentPreview(this, images[position], transitionName)
        }
      }
    }

  }
}
