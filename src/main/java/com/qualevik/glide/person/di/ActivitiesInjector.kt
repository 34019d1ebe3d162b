/*
 * Declares the Dagger Android injectors for each activity and which modules each activity's
 * subcomponent installs, so an activity that requests injection gets its fields filled from its
 * matching subcomponent. Fragment providers listed in an activity's modules make that activity's
 * fragments injectable as its children, and activity-scoped bindings live once per activity
 * instance.
 */
package com.qualevik.glide.person.di

import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider
import com.qualevik.glide.person.di.home.HomeActivityModule
import com.qualevik.glide.person.di.home.HomeNavigationModule
import com.qualevik.glide.person.di.launcher.LauncherActivityFragmentProvider
import com.qualevik.glide.person.di.launcher.LauncherActivityModule
import com.qualevik.glide.person.di.launcher.LauncherNavigationModule
import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider
import com.qualevik.glide.person.di.registration.RegistrationActivityModule
import com.qualevik.glide.person.di.registration.RegistrationNavigationModule
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity
import com.qualevik.glide.person.presentation.screens.home.HomeActivity
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity
import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity
import com.qualevik.glide.person.presentation.screens.update.UpdateAppActivity
import com.lantaren.lib.core.di.scopes.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Flavor-specific activity injectors are pulled in through the included module, whose shown body
 * adds none.
 */
@Module(includes = [FlavorActivitiesInjector::class])
abstract class ActivitiesInjector {

    /**
     * UpdateAppActivity and the MRZ scan activity install no modules, so they see only bindings
     * from the application component.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeUpdateAppActivityInjector(): UpdateAppActivity

    /**
     * Registration gets its fragments, navigation and activity bindings from the three
     * registration modules.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [RegistrationActivityFragmentProvider::class, RegistrationNavigationModule::class, RegistrationActivityModule::class])
    abstract fun contributeRegistrationActivityInjector(): RegistrationActivity

    /**
     * CheckFaceActivity installs HomeActivityModule, so it gets its own activity-scoped
     * repositories and stores, separate from HomeActivity's, but no fragment injectors.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [HomeActivityModule::class])
    abstract fun contributeCheckFaceActivityInjector(): CheckFaceActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMRZScanAppActivityInjector(): MRZScanActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [LauncherActivityFragmentProvider::class, LauncherNavigationModule::class, LauncherActivityModule::class])
    abstract fun contributeMainActivityInjector(): LauncherActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            HomeActivityModule::class,
            HomeActivityFragmentProvider::class,
            HomeNavigationModule::class
        ]
    )
    abstract fun contributeHomeActivityInjector(): HomeActivity
}
