package com.lantaren.lib.core.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import com.google.android.material.snackbar.Snackbar
import com.lantaren.lib.core.AndroidComponent
import dagger.android.support.DaggerAppCompatActivity

/**
 * Core activity that defines a [View] instead of a layout resource.
 */
abstract class SimpleCoreActivity() : DaggerAppCompatActivity(), AndroidComponent {
    abstract fun getContentView(): View

    @LayoutRes
    abstract fun getViewLayout(): Int

    open fun initView() {}

    protected var actionBar: ActionBar? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content comes from getContentView(). It is set before initView, so subclasses can
        // find views there.
        setContentView(getContentView())
        initView()
        // Observers are set last, once initView has prepared the views.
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
            Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                .show()
        }
}
