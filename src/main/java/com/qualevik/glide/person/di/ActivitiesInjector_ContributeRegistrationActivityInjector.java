/*
 * Wires field injection for RegistrationActivity. The module declares an activity-scoped
 * subcomponent that combines RegistrationActivityFragmentProvider, RegistrationNavigationModule
 * and RegistrationActivityModule. The subcomponent's factory is placed in the class-keyed injector
 * map, so injecting a RegistrationActivity looks up this factory and creates a subcomponent that
 * resolves its dependencies from the three modules and the parent graph.
 */
package com.qualevik.glide.person.di;

import com.qualevik.glide.person.di.registration.RegistrationActivityFragmentProvider;
import com.qualevik.glide.person.di.registration.RegistrationActivityModule;
import com.qualevik.glide.person.di.registration.RegistrationNavigationModule;
import com.qualevik.glide.person.presentation.screens.registration.RegistrationActivity;
import com.lantaren.lib.core.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides binding for {@link RegistrationActivity}'s subcomponent containing
 * {@link RegistrationActivityModule}.
 */
@dagger.Module(subcomponents = ActivitiesInjector_ContributeRegistrationActivityInjector.RegistrationActivitySubcomponent.class)
public abstract class ActivitiesInjector_ContributeRegistrationActivityInjector {

    /**
     * The private constructor prevents instantiation of the abstract module.
     */
    private ActivitiesInjector_ContributeRegistrationActivityInjector() {
    }

    /**
     * The fragment provider, navigation and activity modules live in one ActivityScope
     * subcomponent, so a scoped binding from any of them is held once per subcomponent instance.
     */
    @ActivityScope
    @Subcomponent(modules = {RegistrationActivityFragmentProvider.class, RegistrationNavigationModule.class, RegistrationActivityModule.class})
    public interface RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegistrationActivity> {
        }
    }

    /**
     * Uses RegistrationActivity.class as the map key; a duplicate key for that class would be
     * rejected by Dagger.
     */
    @Binds
    @ClassKey(RegistrationActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivitySubcomponent.Factory factory);
}
