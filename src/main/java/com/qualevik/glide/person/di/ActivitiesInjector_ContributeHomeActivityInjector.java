/*
 * Wires field injection for HomeActivity. The module declares an activity-scoped subcomponent that
 * combines HomeActivityModule, HomeActivityFragmentProvider and HomeNavigationModule. Its factory
 * goes into the injector map under HomeActivity's class, so injecting that activity looks the
 * factory up by class and builds the subcomponent from all three modules.
 */
package com.qualevik.glide.person.di;

import com.qualevik.glide.person.di.home.HomeActivityFragmentProvider;
import com.qualevik.glide.person.di.home.HomeActivityModule;
import com.qualevik.glide.person.di.home.HomeNavigationModule;
import com.qualevik.glide.person.presentation.screens.home.HomeActivity;
import com.lantaren.lib.core.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides binding for {@link HomeActivity}'s subcomponent containing
 * {@link HomeActivityModule}.
 */
@dagger.Module(subcomponents = ActivitiesInjector_ContributeHomeActivityInjector.HomeActivitySubcomponent.class)
public abstract class ActivitiesInjector_ContributeHomeActivityInjector {

    /**
     * The private constructor keeps the abstract module from being created.
     */
    private ActivitiesInjector_ContributeHomeActivityInjector() {
    }

    /**
     * The three listed modules share one ActivityScope subcomponent, so a scoped binding in any of
     * them is held once per subcomponent instance.
     */
    @ActivityScope
    @Subcomponent(modules = {HomeActivityModule.class, HomeActivityFragmentProvider.class, HomeNavigationModule.class})
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeActivity> {
        }
    }

    /**
     * Registers the factory under HomeActivity.class; the injector map holds only one entry per
     * class key.
     */
    @Binds
    @ClassKey(HomeActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory factory);
}
