/*
 * Inflates the layout chosen by a subclass, enables options menu callbacks and calls initView once
 * the view exists. It also offers helpers that install a Toolbar as the host activity's support
 * action bar, set its title and show short toasts. actionBar stays null until setToolbar runs, so
 * the title setters do nothing before then. setToolbar throws unless the fragment is attached to
 * an AppCompatActivity.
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
import com.lantaren.lib.core.AndroidComponent
import dagger.android.support.DaggerFragment

/**
 * A simple [Fragment] base class with almost none logic for easy reuseability.
 */
abstract class SimpleBaseFragment : DaggerFragment(), AndroidComponent {
    protected var actionBar: ActionBar? = null
        private set

    /**
     * Concrete fragment classes must specify a layout resource.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching to the fragment manager; the container only supplies
        // layout params.
        val view = inflater.inflate(getLayoutId(), container, false)
        setHasOptionsMenu(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so subclasses can look up views from the inflated
        // layout.
        initView()
    }

    protected fun setToolbar(toolbar: Toolbar, up: Boolean = false, homeIndicatorIcon: Int? = null) {
        // Passes a null titleId, so the title the toolbar already has is left unchanged.
        setToolbar(toolbar, titleId = null, up = up, homeIndicatorIcon = homeIndicatorIcon)
    }

    private fun setToolbar(toolbar: Toolbar, titleId: Int? = null, up: Boolean = false, homeIndicatorIcon: Int? = null) {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        // Read back after setSupportActionBar so the title setters act on the bar that wraps this
        // toolbar.
        actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.run {
            titleId?.let { setTitle(it) }
            homeIndicatorIcon?.let { setHomeAsUpIndicator(it) }
            // Applied on every call, so the default up = false hides an up arrow that was shown
            // earlier.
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
