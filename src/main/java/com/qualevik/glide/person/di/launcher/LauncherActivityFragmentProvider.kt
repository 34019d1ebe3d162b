/*
 * Makes Dagger generate a fragment-scoped injector subcomponent for SplashFragment. The `includes`
 * list adds the launcher view-model bindings to whatever component installs this provider, so that
 * subcomponent can resolve them.
 */
package com.qualevik.glide.person.di.launcher

import com.qualevik.glide.person.presentation.screens.launcher.splash.SplashFragment
import com.lantaren.lib.core.di.scopes.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [LauncherActivityViewModelModule::class])
abstract class LauncherActivityFragmentProvider {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSplashFragment() : SplashFragment
}
