/*
 * Shows the user's active passes in a grid and opens a screen for the pass the user taps. Each
 * resume asks the view model to reload passes, and each state update fills the adapter or shows an
 * error snackbar. Tapping a pass requests its credentials. When they arrive, the credential count
 * picks the destination screen.
 */
package com.qualevik.glide.person.presentation.screens.home.dashboard

import android.content.res.Resources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentDashboardBinding
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.presentation.screens.home.dashboard.adapter.ActivePassesAdapter
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import javax.inject.Inject

class DashboardFragment : AppBaseFragment<DashboardViewModel, DashboardRoutes, FragmentDashboardBinding>() {

    @Inject
    lateinit var res: Resources

    @Inject
    lateinit var activePassesAdapter: ActivePassesAdapter

    override val layoutId = R.layout.fragment_dashboard

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the list is fetched again whenever the
        // screen comes back to the foreground.
        viewModel.getActivePasses()
    }

    override fun initView() {
        with(binding.rvActiveDigitalPasses) {
            activePassesAdapter.also {
                it.setOnItemClick(::showPass)
                adapter = it
            }
            // The column count comes from an integer resource rather than a fixed number.
            layoutManager = GridLayoutManager(context, res.getInteger(R.integer.passes_active_span_count), RecyclerView.VERTICAL, false)
        }
    }

    override fun setObservers() {
        viewModel.apply {
            observe(state, ::setState)
            observe(isLoading, ::showLoadingDialog)
            observe(selectedPassCredentials, ::setSelectedPassCredentials)
        }
    }

    private fun setState(state: ScreenState<SimpleState<List<Pass>>>) {
        if (state is ScreenState.Render) {
            if (state.renderState is SimpleState.Success) {
                activePassesAdapter.setData((state.renderState as SimpleState.Success).data)
            }
            if (state.renderState is SimpleState.Error) {
                showSnackBarMessage((state.renderState as SimpleState.Error).resultError.message)
            }
        }
        // Posted after every state, including non-Render ones and errors, not only after a
        // successful load.
        viewModel.activeDigitalPassesLoaded.postValue(true)
    }

    private fun setSelectedPassCredentials(selectedPassCredentials: List<Credential>) {
        // One credential opens the active-pass screen with that credential. Zero or two or more
        // open the flash-pass screen with no credential.
        if (selectedPassCredentials.size == 1) {
            viewModel.selectedPass?.also { pass ->
                navigation.toActivePass(pass, selectedPassCredentials.first())
            }
        } else {
            viewModel.selectedPass?.also { pass ->
                navigation.toFlashPass(pass)
            }
        }
        // Cleared after handling, so a later credentials emission without a new tap finds no pass
        // and navigates nowhere.
        viewModel.selectedPass = null
    }

    private fun showPass(pass: Pass) {
        // Navigation waits until selectedPassCredentials emits and is handled in
        // setSelectedPassCredentials.
        viewModel.getCredentials(pass)
    }
}
