/*
 * Compose base fragment that also resolves a navigation route object for its concrete class and
 * sends the toolbar Home button to an overridable back handler.
 */
package com.qualevik.glide.person.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.lantaren.lib.core.di.routes.IRoutesFactory
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

abstract class AppBaseComposeRouteFragment<Route : Routes> : AppBaseComposeFragment() {

    @Inject
    lateinit var routesFactory: IRoutesFactory
    lateinit var navigation: Route
        protected set

    /**
     * Looked up anew on each read, keyed by the runtime subclass rather than the generic type.
     */
    @Suppress("UNCHECKED_CAST")
    private val route: Route get() = routesFactory[javaClass] as Route


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Set before super builds the ComposeView so ScreenView can use navigation; reading it
        // earlier throws because it is lateinit.
        navigation = route
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) return onToolbarBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning false by default marks Home as not consumed here, leaving it to normal menu
     * handling.
     */
    protected open fun onToolbarBackPressed() = false
}
