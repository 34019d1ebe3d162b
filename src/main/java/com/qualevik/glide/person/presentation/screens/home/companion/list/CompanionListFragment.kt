/*
 * Shows the user's companions in a recycler list and turns item taps and menu actions into
 * navigation. The view model is registered as a lifecycle observer in onCreate, so it reloads the
 * list each time the fragment starts. Its state LiveData then fills the adapter on success or
 * shows an error on failure. The adapter is built lazily around the injected image use case, and
 * the fragment clears that use case on destroy.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.qualevik.glide.person.R
import com.qualevik.glide.person.ZendeskHelper
import com.qualevik.glide.person.databinding.FragmentCompanionListBinding
import com.qualevik.glide.person.domain.companion.usecases.GetCompanionBase64ImageUseCase
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.screens.home.companion.list.adapter.CompanionsAdapter
import com.lantaren.lib.core.presentation.viewmodel.SimpleLoadingState
import javax.inject.Inject

class CompanionListFragment : AppBaseFragment<CompanionListViewModel, CompanionListRoutes, FragmentCompanionListBinding>() {
    override val layoutId = R.layout.fragment_companion_list

    @Inject
    lateinit var getCompanionImageUseCase: GetCompanionBase64ImageUseCase

    /**
     * Lazy, so the adapter is first built in initView, after injection has set the use case. A
     * tapped item opens the add-companion screen with that companion, for editing.
     */
    private val adapter: CompanionsAdapter by lazy {
        CompanionsAdapter(getCompanionImageUseCase)
            .apply {
                setOnItemClick {
                    navigation.toModifyCompanion(it)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the view model's ON_START handler would never run and the list would stay
        // in its initial Loading state.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.companion_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add action is consumed here by returning true. The help action falls through to
        // super, so its return value comes from the base class.
        if (item.itemId == R.id.actionAddNew) {
            navigation.toAddCompanion()
            return true
        }
        if (item.itemId == R.id.helpAction) {
            ZendeskHelper.showZendeskHelp(requireContext(), R.id.companionListFragment)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        binding.rvCompanions.adapter = adapter
    }

    override fun setObservers() {
        observe(viewModel.state) {
            // Loading states match neither branch and are ignored, so the list keeps its previous
            // data while a reload runs.
            if (it is SimpleLoadingState.Success) {
                adapter.setData(it.data)
            } else if (it is SimpleLoadingState.Error) {
                showError(it.resultError)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter holds this same use case instance, so clearing it here ends any work the
        // adapter started through it.
        getCompanionImageUseCase.clearDisposables()
    }
}
