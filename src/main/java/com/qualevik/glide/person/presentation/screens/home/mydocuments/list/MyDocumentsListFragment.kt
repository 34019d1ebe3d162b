/*
 * Screen that lists the user's long-lived credentials. It registers its view model as a lifecycle
 * observer, fills the list adapter from the view model's state, and opens a document's details
 * when a row is tapped.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments.list

import android.os.Bundle
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentMyDocumentsListBinding
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.screens.home.mydocuments.LongLivedCredentialView
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import javax.inject.Inject

class MyDocumentsListFragment :
    AppBaseFragment<MyDocumentsListViewModel, MyDocumentsListRoutes, FragmentMyDocumentsListBinding>() {

    override val layoutId = R.layout.fragment_my_documents_list

    @Inject
    lateinit var listAdapter: MyDocumentsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model loads documents only through this registration, because its getDocuments
        // runs on every ON_RESUME.
        lifecycle.addObserver(viewModel)
    }

    override fun initView() {
        binding.rvMyDocumentsList.adapter = listAdapter

        // Taps on a row are forwarded to the details screen with the tapped credential.
        listAdapter.onItemClick = ::showDocumentDetails
    }

    override fun setObservers() {
        observe(viewModel.state) {
            when (it) {
                is SimpleLoadingState.Success -> {
                    // Each Success replaces the adapter's data with the newly loaded list.
                    listAdapter.setData(it.data)
                }

                is SimpleLoadingState.Error -> showError(it.resultError)

                // Loading is also the view model's initial state, so the list stays as it is until
                // a result arrives.
                SimpleLoadingState.Loading -> Unit
            }
        }
    }

    private fun showDocumentDetails(longLivedCredentialView: LongLivedCredentialView) {
        navigation.toDocumentDetails(longLivedCredentialView)
    }
}
