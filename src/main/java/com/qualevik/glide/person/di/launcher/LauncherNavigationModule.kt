/*
 * Wires the launcher's navigation. RoutesFactory is exposed as IRoutesFactory, and
 * LauncherActivity serves as the plain Activity that LauncherNavigationController asks for. That
 * controller becomes the NavigationController, and SplashRoutes enters a Routes map keyed by
 * SplashFragment.
 */
package com.qualevik.glide.person.di.launcher

import android.app.Activity
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashFragment
import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashRoutes
import com.lantaren.lib.core.di.routes.IRoutesFactory
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.RouteKey
import com.lantaren.lib.core.di.routes.Routes
import com.lantaren.lib.core.di.routes.RoutesFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LauncherNavigationModule {

    @Binds
    internal abstract fun bindFactory(routesModelFactory: RoutesFactory): IRoutesFactory

    /**
     * For this binding to resolve, LauncherActivity itself must be available in the same graph.
     */
    @Binds
    internal abstract fun bindActivity(activity: LauncherActivity): Activity

    @Binds
    internal abstract fun bindNavContorler(controller: LauncherNavigationController): NavigationController

    /**
     * A fragment class absent from this map has no Routes entry. Each RouteKey must be unique in
     * the map, or Dagger rejects the graph.
     */
    @Binds
    @IntoMap
    @RouteKey(fragment = SplashFragment::class)
    internal abstract fun bindSplashRoutes(route: SplashRoutes): Routes
}
