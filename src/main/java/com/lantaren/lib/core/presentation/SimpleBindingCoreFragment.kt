/*
 * Offers the same toolbar and toast helpers as SimpleBaseFragment, but inflates through
 * DataBinding and keeps the binding's root view across view re-creation. The first onCreateView
 * inflates; later calls on the same instance, such as a return from the back stack, fetch the
 * existing binding from the kept root and return that same view. binding is always assigned before
 * initView runs in onViewCreated.
 */
package com.lantaren.lib.core.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lantaren.lib.core.AndroidComponent
import dagger.android.support.DaggerFragment

/**
 * Like [SimpleBaseFragment] but which uses a `DataBinding` object for layout inflation.
 *
 */
abstract class SimpleBindingCoreFragment<Binding : ViewDataBinding> : DaggerFragment(), AndroidComponent {
    lateinit var binding: Binding
        private set
    protected var actionBar: ActionBar? = null
        private set

    /**
     * Whether this is initialized decides between inflating and reusing in onCreateView.
     */
    private lateinit var localView: View

    /**
     * Concrete fragment classes must specify a layout resource.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On reuse, getBinding returns the binding already attached to the kept root; the !!
        // throws if none is attached.
        @Suppress("UNCHECKED_CAST")
        binding =
            if (::localView.isInitialized) DataBindingUtil.getBinding<Binding>(localView)!!
            else DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Stored after either branch so the next onCreateView takes the reuse path.
        localView = binding.root
        setHasOptionsMenu(true)
        return localView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    protected fun setToolbar(toolbar: Toolbar, up: Boolean = false, homeIndicatorIcon: Int? = null) {
        setToolbar(toolbar, titleId = null, up = up, homeIndicatorIcon = homeIndicatorIcon)
    }

    /**
     * Throws unless the host activity is an AppCompatActivity; the title is set only when titleId
     * is non-null.
     */
    private fun setToolbar(toolbar: Toolbar, titleId: Int? = null, up: Boolean = false, homeIndicatorIcon: Int? = null) {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.run {
            titleId?.let { setTitle(it) }
            homeIndicatorIcon?.let { setHomeAsUpIndicator(it) }
            setDisplayHomeAsUpEnabled(up)
        }
    }

    protected fun setToolbarTitle(title: String) {
        actionBar?.setTitle(title)
    }

    protected fun setToolbarTitle(titleId: Int) {
        actionBar?.setTitle(titleId)
    }

    protected fun showToast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }
}
