/*
 * Looks up the Routes of a screen by its fragment class; RoutesFactory implements it.
 */
package com.lantaren.lib.core.di.routes

import androidx.fragment.app.Fragment

interface IRoutesFactory {

    /**
     * Returns the routes bound to the given fragment class.
     */
    operator fun get(fragmentClass: Class<out Fragment>): Routes
}
