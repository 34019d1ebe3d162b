/*
 * Implements IRoutesFactory over an injected map of Routes providers keyed by fragment class.
 */
package com.lantaren.lib.core.di.routes

import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Provider

/**
 * Looks routes up by the exact fragment class they were bound to with [RouteKey].
 */
class RoutesFactory @Inject constructor(
    private val routes: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Routes>>
) : IRoutesFactory {

    /**
     * Matches the exact class, so a subclass of a bound fragment finds nothing and throws; each
     * call asks the provider again.
     */
    override fun get(fragmentClass: Class<out Fragment>): Routes =
        routes[fragmentClass]?.get()
            ?: throw IllegalArgumentException("No routes bound for ${fragmentClass.name}")
}
