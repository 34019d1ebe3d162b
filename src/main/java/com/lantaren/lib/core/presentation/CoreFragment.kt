package com.lantaren.lib.core.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.lantaren.lib.core.AndroidComponent
import com.lantaren.lib.core.di.routes.IRoutesFactory
import com.lantaren.lib.core.di.routes.Routes
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory
import com.lantaren.lib.core.utils.observeBy
import javax.inject.Inject

/**
 * Arguments:
 * VM: Fragment ViewModel.
 * Route: Navigation [Routes] to define current fragment routes.
 * Binding: Will be used to wire attributes from Layout.
 *
 * This class holds common methods for each fragment.
 *
 *  */
abstract class CoreFragment<VM : ViewModel, Route : Routes, Binding : ViewDataBinding> :
    DaggerFragment(),
    AndroidComponent,
    IViewModel<VM> {

    @Inject
    override lateinit var viewModelFactory: IViewModelFactory

    override lateinit var viewModel: VM


    lateinit var binding: Binding
        private set

    lateinit var localView: View

    @Inject
    lateinit var routesFactory: IRoutesFactory

    /*
     * Handle all navigation routes for current fragment,
     * will be injected in onCreateView.
     *
     */
    lateinit var navigation: Route
        protected set

    // Layout resource inflated for this fragment when Compose is not used.
    @get:LayoutRes
    abstract val layoutId: Int

    // Return parent activity action bar. This property is read on each access.
    protected val actionBar: ActionBar?
        get() = (activity as AppCompatActivity).supportActionBar

    override val viewModelOwner: ViewModelStoreOwner
        get() = this

    @Suppress("UNCHECKED_CAST")
    private val route: Route
        get() = routesFactory[this::class.java] as Route


    /**
     * Initialises the UI logic.
     * Called from onViewCreated().
     */
    abstract fun initView()

    open fun setObservers() {

    }

    open fun usingCompose(): Boolean = false

    @SuppressLint("FragmentLiveDataObserve")
    fun <T> LiveData<T>.observe(block: (T) -> Unit) {
        this.observeBy(viewLifecycleOwner, block)
    }

    @SuppressLint("FragmentLiveDataObserve")
    fun <T> BaseActions<T>.observe(block: (T) -> Unit) {
        this.observeBy(viewLifecycleOwner, block)
    }

    @JvmName("observeLiveData")
    fun <T> observe(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observe(block)

    @JvmName("observeActions")
    fun <T> observe(actions: BaseActions<T>, block: (T) -> Unit) = actions.observe(block)

    protected fun setToolbar(toolbar: Toolbar, up: Boolean = false, @DrawableRes homeIndicatorIcon: Int? = null) {
        setToolbar(toolbar, null, up, homeIndicatorIcon)
    }

    /**
     * Call this method to connect toolbar to current activity.
     *
     * @param toolbar the reference to toolbar.
     * @param titleId Id of string resource to be set as toolbar title. Optional.
     * @param up If the up caret should be displayed.
     * @param homeIndicatorIcon Resource of up caret icon.
     *
     */
    private fun setToolbar(
        toolbar: Toolbar,
        @StringRes titleId: Int? = null,
        up: Boolean = false,
        @DrawableRes homeIndicatorIcon: Int? = null
    ) {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        // With a null action bar the title, icon and up flag are silently skipped.
        actionBar?.apply {
            titleId?.let { setTitle(it) }
            homeIndicatorIcon?.let {
                setHomeAsUpIndicator(it)
            }
            setDisplayHomeAsUpEnabled(up)
        }
    }

    protected fun setToolbarTitle(title: String) {
        actionBar?.apply {
            this.title = title
        }
    }

    protected fun setToolbarTitle(@StringRes titleId: Int) {
        actionBar?.apply {
            setTitle(titleId)
        }
    }

    protected fun showToast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created once per fragment instance, not per view, so it survives view
        // recreation.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The route is resolved by this fragment's runtime class, so each concrete subclass needs
        // its own entry in routesFactory; the unchecked cast fails only when navigation is first
        // used as Route.
        navigation = route
        if (usingCompose()) {
            setHasOptionsMenu(true)
            return ComposeView(requireContext()).apply {
                setContent { ScreenView() }
            }
        } else {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            // Tying the binding to viewLifecycleOwner rather than the fragment stops LiveData
            // bindings from updating a destroyed view after the fragment goes to the back stack.
            binding.lifecycleOwner = viewLifecycleOwner
            // The binding variable id must be registered on ViewModelIdProvider before any
            // non-Compose fragment builds its view, or the !! throws here. viewModel is already
            // set because initViewModel() runs in onCreate, which precedes onCreateView.
            binding.setVariable(ViewModelIdProvider.getViewModelId()!!, viewModel)
            setHasOptionsMenu(true)
            return binding.root
        }
    }

    @Composable
    open fun ScreenView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView and setObservers run after the view exists, so binding and navigation are
        // already set; in Compose mode binding is never assigned and reading it throws.
        initView()
        setObservers()
    }

}
