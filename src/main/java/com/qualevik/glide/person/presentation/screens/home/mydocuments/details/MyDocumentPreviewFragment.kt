/*
 * Shows a full-screen preview of a document image decoded from a Base64 navigation argument. The
 * image view takes a transition name passed in the arguments, so the shared image animates in with
 * a move transition and leaves with a slide to the bottom.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentDocumentPreviewBinding
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.lantaren.lib.core.utils.loadBase64Image

class MyDocumentPreviewFragment : Fragment() {
    private lateinit var binding: FragmentDocumentPreviewBinding
    private val args: MyDocumentPreviewFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read only when first used in onCreateView, once the
     * fragment has its arguments.
     */
    private val transitionName by lazy { args.documentTransitionNameArg }
    private val documentPreview by lazy { args.documentPreview }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as HomeActivity).run {
            this.supportActionBar?.show()
        }

        binding = DataBindingUtil.inflate<FragmentDocumentPreviewBinding>(layoutInflater, R.layout.fragment_document_preview, container, false).apply {

            ivDocumentPreviewImage.loadBase64Image(documentPreview)

            // This must equal the transition name of the source view for the shared-element
            // transitions to pair the two views.
            this.ivDocumentPreviewImage.transitionName = this@MyDocumentPreviewFragment.transitionName

            sharedElementEnterTransition = TransitionInflater.from(this@MyDocumentPreviewFragment.context).inflateTransition(android.R.transition.move)
            sharedElementReturnTransition = TransitionInflater.from(this@MyDocumentPreviewFragment.context).inflateTransition(android.R.transition.slide_bottom)
        }

        return binding.root
    }
}
