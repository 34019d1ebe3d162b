/*
 * Shows a list of passes passed in through arguments and lets the user add them all in one step.
 * initView loads the passes into AddMultiplePassesViewModel. setObservers responds to its state:
 * it fills the adapter and shows the add item, leaves the screen after a save, or sends a save
 * error to the sheet's PassesInvitationViewModel. The toolbar and its menu are set up only when
 * that shared view model is found, so without it the list can be viewed but not saved.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentAddMultiplePassesBinding
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.onState
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.presentation.screens.home.browse.adapter.PassesAdapter
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationDialogFragment
import com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom.PassesInvitationViewModel
import com.lantaren.lib.core.presentation.viewmodel.ScreenState

class AddMultiplePassesFragment :
    AppBaseFragment<AddMultiplePassesViewModel, AddMultiplePassesRoutes, FragmentAddMultiplePassesBinding>() {
    override val layoutId: Int = R.layout.fragment_add_multiple_passes
    /**
     * Not saved in arguments: after the fragment is recreated, initView takes it again from the
     * invitation sheet that holds the fragment.
     */
    private var passesInvitationViewModel: PassesInvitationViewModel? = null

    private val adapter by lazy { PassesAdapter(1) }
    /**
     * lateinit because only the toolbar branch of initView assigns it; the observer checks
     * isInitialized before using it.
     */
    private lateinit var addMenuItem: MenuItem

    override fun initView() {
        // Keeps a view model set by newInstance, or else takes it from the parent; if the parent
        // is not a PassesInvitationDialogFragment, it stays null.
        passesInvitationViewModel = passesInvitationViewModel ?: (parentFragment as? PassesInvitationDialogFragment)?.viewModel
        if (passesInvitationViewModel == null) {
            // Hiding the toolbar removes the only call to savePasses, so without the shared view
            // model the screen only lists the passes.
            binding.toolbarInclude.root.visibility = View.GONE
        } else {
            val toolbar = binding.toolbarInclude.defaultToolbar
            toolbar.apply {
                inflateMenu(R.menu.add_pass_menu)
                addMenuItem =
                    menu.findItem(R.id.actionAddNew).apply { title = "Add all passes" }
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.actionAddNew) {
                        viewModel.savePasses()
                        return@setOnMenuItemClickListener true
                    }
                    false
                }
            }
        }
        // !! throws if the fragment was built without ARG_PASSES; newInstance always puts it in.
        val passes = requireArguments().getParcelableArrayList<Pass>(ARG_PASSES)!!
        // Each call posts PassesLoaded again, replacing any earlier saved or error state with the
        // list.
        viewModel.initPasses(passes)
        binding.rvPasses.adapter = adapter
    }

    override fun setObservers() {
        observe(viewModel.state) { state ->
            loadingDialog().onState(state)
            if (state is ScreenState.Render)
                when (val renderState = state.renderState) {
                    is AddPassesState.PassesLoaded -> {
                        adapter.setData(renderState.data)
                        // The menu only exists when the toolbar was set up
                        if (::addMenuItem.isInitialized) {
                            addMenuItem.isVisible = true
                        }
                    }
                    AddPassesState.PassesSaved -> {
                        showSnackBarMessage("Success")
                        // Leaves this screen through the root nav controller once the batch is
                        // saved.
                        navigation.navController.popBackStack()
                    }
                    is AddPassesState.PassesError -> {
                        // Does nothing when the shared view model is null, but in that case the
                        // toolbar was hidden and no save could start.
                        passesInvitationViewModel?.postError(renderState.error)
                    }
                }
        }
    }

    companion object {
        fun newInstance(
            passes: List<Pass>,
            viewModel: PassesInvitationViewModel,
        ): AddMultiplePassesFragment {
            val fragment = AddMultiplePassesFragment()
            fragment.arguments = Bundle().apply {
                // Copied into an ArrayList because Bundle.putParcelableArrayList accepts only that
                // type.
                putParcelableArrayList(ARG_PASSES, ArrayList(passes))
            }
            fragment.passesInvitationViewModel = viewModel
            return fragment
        }
    }
}
