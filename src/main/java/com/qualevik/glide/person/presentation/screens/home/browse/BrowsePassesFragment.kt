/*
 * Shows the passes of one category in a paged list, plus a search overlay with a second paged list
 * of its own. The category comes from the fragment arguments and goes to the view model. The view
 * model's fetchPasses results come back as NewPasses or SearchPasses actions, and the fragment
 * routes each one to its adapter. A first page replaces that list and any other page appends to
 * it. The fragment also stores whether the last page arrived, so the matching scroll listener
 * stops asking for more. Tapping a pass opens the add-pass dialog, whose status drives a loading
 * dialog, error dialogs and, on success, a return to the dashboard.
 */
package com.qualevik.glide.person.presentation.screens.home.browse

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualevik.glide.person.R
import com.qualevik.glide.person.databinding.FragmentBrowsePassesBinding
import com.qualevik.glide.person.domain.BaseListPagination
import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.base.AppBaseFragment
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.presentation.base.PageScrollingListener
import com.qualevik.glide.person.presentation.base.onStatus
import com.qualevik.glide.person.presentation.base.showSnackBarMessage
import com.qualevik.glide.person.presentation.screens.home.addpass.AddPassDialog
import com.qualevik.glide.person.presentation.screens.home.browse.adapter.PassesAdapter
import com.qualevik.glide.person.presentation.screens.home.navigation.HomeComponentsViewModel
import com.qualevik.glide.person.presentation.screens.update.InAppUpdateUtils
import com.qualevik.glide.person.utils.ErrorParser
import com.qualevik.glide.person.utils.showErrorDialog
import com.lantaren.lib.core.presentation.Status
import com.lantaren.lib.core.presentation.viewmodel.ScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.presentation.utils.hideKeyboard
import com.lantaren.lib.core.utils.result.ResultError
import javax.inject.Inject

private const val THRESHOLD = 1

class BrowsePassesFragment :
    AppBaseFragment<BrowsePassesViewModel, BrowsePassesRoutes, FragmentBrowsePassesBinding>() {
    /**
     * Set from the "category" argument in initView; reading it before then throws because it is
     * lateinit.
     */
    lateinit var browseCategory: PassesCategory
    /**
     * Its view model's addPassStatus is observed in setObservers, so the result of any dialog
     * opened by showAddPass is handled there.
     */
    @Inject
    lateinit var addPassDialog: AddPassDialog
    @Inject
    lateinit var inAppUpdateUtils: InAppUpdateUtils

    /**
     * This is lazy because it reads binding.rvPasses.layoutManager, so it must first be touched
     * after the binding exists. That layout manager must be a LinearLayoutManager or the cast
     * throws; initAdapter gives it the layout manager of each recreated view. Pages are fetched 12
     * at a time starting at page 1.
     */
    private val pageScrollingListener: PageScrollingListener by lazy {
        val layoutManager = binding.rvPasses.layoutManager as LinearLayoutManager
        PageScrollingListener(
            layoutManager = layoutManager,
            loading = true,
            isLastPage = { viewModel.isLastPage },
            listener = { page -> viewModel.fetchPasses(page, 12) }
        )
    }
    /**
     * Creating this adapter also creates pageScrollingListener, so it too must first be touched
     * once the binding exists; item taps go to showAddPass.
     */
    private val passesAdapter: PassesAdapter by lazy {
        val passesAdapter = PassesAdapter(pageScrollingListener = pageScrollingListener)
        passesAdapter.setOnItemClick(::showAddPass)
        passesAdapter
    }

    /**
     * Works like pageScrollingListener but checks isLastSearchPage and passes
     * viewModel.searchName, so each later page keeps the submitted query; it is attached to the
     * search list in setSearchView.
     */
    private val searchScrollingListener: PageScrollingListener by lazy {
        val layoutManager = binding.includeSearchPassesDialog.rvSearchPasses.layoutManager as LinearLayoutManager
        PageScrollingListener(
            layoutManager = layoutManager,
            loading = true,
            isLastPage = { viewModel.isLastSearchPage },
            listener = { page -> viewModel.fetchPasses(page, 12, name = viewModel.searchName) }
        )
    }
    private val searchAdapter: PassesAdapter by lazy {
        val passesAdapter = PassesAdapter(pageScrollingListener = searchScrollingListener)
        passesAdapter.setOnItemClick(::showAddPass)
        passesAdapter
    }

    /**
     * Obtained from the activity rather than this fragment, so the bottom bar setting made here is
     * shared with anything asking the activity for the same view model.
     */
    private val bottomNavigationViewModel: HomeComponentsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeComponentsViewModel::class.java)
    }

    private val svSearchView: SearchView by lazy {
        binding.includeSearchPassesDialog.svSearchPassesSearch
    }

    override val layoutId = R.layout.fragment_browse_passes

    override fun initView() {
        // A missing "category" argument makes getSerializable return null, and the cast to the
        // non-null PassesCategory then throws.
        browseCategory = requireArguments().getSerializable("category") as PassesCategory
        viewModel.setBrowseCategoryAndSearch(browseCategory)
        initAdapter()
        initSearch()

        // The bottom bar is changed only when this argument is present; without it, the
        // activity-wide setting stays as it was.
        if (arguments?.containsKey("shouldShowBottomBar") == true) {
            bottomNavigationViewModel.setShouldShowBottomNavigation(
                requireArguments().getBoolean(
                    "shouldShowBottomBar"
                )
            )
        }

        // Touching the overlay expands the search view and shows the search panel; returning true
        // consumes the touch, so the views under the overlay never receive it.
        binding.viewBrowsePassesSearchOverlay.setOnTouchListener { _, _ ->
            svSearchView.isFocusable = true
            svSearchView.isFocusableInTouchMode = true
            svSearchView.onActionViewExpanded()

            binding.includeSearchPassesDialog.cvSearchPassesContainer.run {
                visibility = View.VISIBLE
                // Tapping the panel itself hides it and collapses search, which clears the results
                // but leaves viewModel.searchName unchanged.
                setOnClickListener { this.visibility = View.GONE; resetSearch(true)}
            }
            true
        }
    }

    private fun initAdapter() {
        binding.rvPasses.run {
            adapter = passesAdapter
            // The listener outlives the view, so it reads positions from this view's layout manager.
            pageScrollingListener.layoutManager = layoutManager as LinearLayoutManager
            // Clearing first leaves exactly one scroll listener on this list, even when
            // initAdapter runs again for a recreated view.
            clearOnScrollListeners()
            addOnScrollListener(pageScrollingListener)
        }
        binding.includeSearchPassesDialog.rvSearchPasses.run {
            adapter = searchAdapter
            searchScrollingListener.layoutManager = layoutManager as LinearLayoutManager
            // The search listener is added afterwards by setSearchView, which initSearch calls
            // after this; running initAdapter after initSearch would strip that listener.
            clearOnScrollListeners()
        }
    }

    private fun initSearch() {
        binding.includeSearchPassesDialog.svSearchPassesSearch.run {
            setSearchView(this)
        }
    }

    override fun setObservers() {
        observe(viewModel.state) { state ->
            binding.srlList.isRefreshing = state is ScreenState.Loading

            when (state) {
                is ScreenState.Render -> {
                    val renderState = state.renderState
                    // Only a rendered error is shown, as a snackbar with the parsed message; every
                    // other state changes nothing but the spinner.
                    if (renderState is SimpleState.Error) {
                        this.showSnackBarMessage(
                            message = ErrorParser.parseError(renderState.resultError)
                        )
                    }
                }
                else -> {}
            }
        }

        observe(viewModel.action) { state ->
            when (state) {
                is BrowseActions.Action.NewPasses -> {
                    showAllAvailablePasses(state.data)
                }
                is BrowseActions.Action.SearchPasses -> {
                    showSearchedPasses(state.data)
                }
            }
        }

        // Each status is passed to the loading dialog, and cancel runs on every emission, whatever
        // the status, after any success or error handling.
        observe(addPassDialog.viewModel.addPassStatus) { status ->
            loadingDialog().onStatus(status)
            if (status is Status.Success) {
                onPassAdded()
            } else if (status is Status.Error) {
                onAddPassError(status.resultError)
            }

            addPassDialog.cancel()
        }
    }

    private fun showAllAvailablePasses(data: BaseListPagination<Pass>) {
        // Kept on the view model so that pageScrollingListener stops requesting pages once it is
        // true.
        viewModel.isLastPage = data.last
        // A first page replaces the list and any other page appends: with pages of 12, 12 and 5,
        // the adapter ends with 29 items.
        if (data.first) {
            passesAdapter.setData(data.list)
        } else {
            passesAdapter.addData(data.list)
        }

        if (data.last) {
            // Called only when the last page arrives, with that page's own list size: for pages of
            // 12, 12 and 5 it receives 5.
            viewModel.setDataCount(data.list.size)
        }
    }

    private fun showSearchedPasses(data: BaseListPagination<Pass>) {
        viewModel.isLastSearchPage = data.last
        if (data.first) {
            searchAdapter.setData(data.list)
        } else {
            searchAdapter.addData(data.list)
        }
        // The no-results message appears only when the adapter is empty after the last page, for
        // example a single search page that is both first and last with an empty list.
        binding.includeSearchPassesDialog.tvSearchPassesMessage.visibility =
            if (searchAdapter.itemCount == 0 && data.last) View.VISIBLE else View.GONE
    }

    /**
     * With collapse set to true, the search view closes but viewModel.searchName is kept; with
     * false, both the stored name and the query text are cleared without submitting. Either way,
     * the results and the no-results message are cleared.
     */
    private fun resetSearch(collapse: Boolean) {
        if (collapse) {
            svSearchView.onActionViewCollapsed()
        } else {
            viewModel.searchName = ""
            svSearchView.setQuery("", false)
        }
        searchAdapter.clearData()
        binding.includeSearchPassesDialog.tvSearchPassesMessage.visibility = View.GONE
    }

    @VisibleForTesting
    fun showAddPass(pass: Pass) {
        addPassDialog.showDialog(
            context = requireContext(),
            passes = listOf(pass),
            onAppUpdateRequired = {
                inAppUpdateUtils.startUpdate(requireActivity())
                svSearchView.hideKeyboard()
            }
        )
    }

    private fun setSearchView(searchView: SearchView) {
        // Looks up the SearchView's internal icon ids to tint the search icon and to make the
        // close button call resetSearch(false).
        searchView.findViewById<ImageView>(R.id.search_button)
            .imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorControlNormal))

        searchView.findViewById<ImageView>(R.id.search_close_btn)
            .setOnClickListener {
                resetSearch(false)
            }
        binding.includeSearchPassesDialog.rvSearchPasses
            .addOnScrollListener(searchScrollingListener)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting, say, "gym" stores it as searchName and fetches page 0 with size 12;
            // later pages come from searchScrollingListener with the same name. Returning false
            // leaves SearchView's own submit handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.searchName = query ?: ""
                // A null query stores an empty searchName, but the fetch itself uses the text
                // currently in the search view.
                viewModel.fetchPasses(page = 0, size = 12, name = searchView.query.toString())
                return false
            }
            override fun onQueryTextChange(newText: String?): Boolean {
               // Typing alone triggers no fetch; the results change only on submit.
               return true
            }
        })
    }

    private fun onPassAdded() {
        // Pops back to the dashboard, keeping it on the stack, only when the dialog's view model
        // holds at least one added pass.
        if (addPassDialog.viewModel.addedPasses.isNotEmpty()) {
            navigation.navController.popBackStack(R.id.dashboardFragment, false)
        }
    }

    private fun onAddPassError(resultError: ResultError?) {
        // A missing error or HTTP error code 111 is reported as an invalid invitation code
        if (resultError != null && !(resultError is ResultError.HttpError && resultError.code == 111)) {
            // Any other error is shown with its own message in a generic error dialog.
            showErrorDialog(requireContext(), message = resultError.message)
        } else {
            DialogFactory.showDialog(requireContext()) {
                this.title(R.string.label_invalid_code)
                    .message(R.string.label_invitation_not_exists)
                    .positiveButton(R.string.action_ok) { dialog ->
                        dialog.dismiss()
                    }
            }
        }
    }
}
