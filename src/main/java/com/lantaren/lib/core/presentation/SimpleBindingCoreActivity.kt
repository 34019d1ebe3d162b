package com.lantaren.lib.core.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.snackbar.Snackbar
import com.lantaren.lib.core.AndroidComponent
import dagger.android.support.DaggerAppCompatActivity

/**
 * Like [SimpleCoreActivity] but which uses a `DataBinding` object for layout-binding.
 *
 */
abstract class SimpleBindingCoreActivity<Binding : ViewDataBinding> : DaggerAppCompatActivity(), AndroidComponent {
    protected lateinit var binding: Binding
        private set

    protected var actionBar: ActionBar? = null
        private set

    @LayoutRes
    abstract fun getViewLayout(): Int

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before initView and setObservers, so both can use it.
        binding = DataBindingUtil.setContentView(this, getViewLayout())
        initView()
        // Observers are set after initView, once the views are ready.
        setObservers()
    }

    /**
     * It is a tool that allows to be overridden by each subclass.
     * Useful for view model observers.
     */
    protected open fun setObservers(): Unit = Unit

    /**
     * Returns null without showing anything if the content view is not found.
     */
    protected fun showMessage(message: String): Unit? =
        findViewById<View>(android.R.id.content)?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
}
