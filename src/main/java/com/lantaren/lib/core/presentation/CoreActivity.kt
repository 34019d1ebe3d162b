/*
 * Base activity that, all in onCreate, creates its view model, inflates layoutId through data
 * binding, sets the view model as a binding variable, and then calls initView and setObservers.
 */
package com.lantaren.lib.core.presentation

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.lantaren.lib.core.AndroidComponent
import com.lantaren.lib.core.di.viewmodel.IViewModelFactory
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Activity counterpart of [CoreFragment]: the view model bound to this class is created in
 * onCreate and set on the data binding of layoutId.
 */
abstract class CoreActivity<VM : ViewModel, Binding : ViewDataBinding> :
    DaggerAppCompatActivity(),
    AndroidComponent,
    IViewModel<VM> {

    @Inject
    override lateinit var viewModelFactory: IViewModelFactory

    override lateinit var viewModel: VM

    /**
     * Set only in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: Binding
        private set

    @get:LayoutRes
    abstract val layoutId: Int

    override val viewModelOwner: ViewModelStoreOwner
        get() = this

    abstract fun initView()

    open fun setObservers() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens in super.onCreate, so the factory is set before the view model is made.
        super.onCreate(savedInstanceState)
        initViewModel()
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData read in binding expressions update the views while this activity is
        // active.
        binding.lifecycleOwner = this
        // viewModel is lateinit and throws if read unset, so initViewModel has to run before this
        // line.
        binding.setVariable(ViewModelIdProvider.getViewModelId()!!, viewModel)
        initView()
        setObservers()
    }
}
