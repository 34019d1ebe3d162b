/*
 * Wires field injection for CheckFaceActivity. The module declares an activity-scoped subcomponent
 * built from HomeActivityModule and puts that subcomponent's factory into a map keyed by the
 * activity class. When the activity is injected through an AndroidInjector, the factory for its
 * class is looked up there and creates the subcomponent that supplies its dependencies.
 */
package com.qualevik.glide.person.di;

import com.qualevik.glide.person.di.home.HomeActivityModule;
import com.qualevik.glide.person.presentation.screens.facechecker.CheckFaceActivity;
import com.lantaren.lib.core.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides binding for {@link CheckFaceActivity}'s subcomponent containing
 * {@link HomeActivityModule}.
 */
@dagger.Module(subcomponents = ActivitiesInjector_ContributeCheckFaceActivityInjector.CheckFaceActivitySubcomponent.class)
public abstract class ActivitiesInjector_ContributeCheckFaceActivityInjector {

    /**
     * The private constructor stops anyone creating this abstract module; Dagger reads only its
     * annotations.
     */
    private ActivitiesInjector_ContributeCheckFaceActivityInjector() {
    }

    /**
     * Bindings marked ActivityScope in HomeActivityModule are held once per subcomponent instance.
     */
    @ActivityScope
    @Subcomponent(modules = HomeActivityModule.class)
    public interface CheckFaceActivitySubcomponent extends AndroidInjector<CheckFaceActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CheckFaceActivity> {
        }
    }

    /**
     * Adds the subcomponent factory to the class-keyed injector map; a second entry with the same
     * class key is rejected by Dagger.
     */
    @Binds
    @ClassKey(CheckFaceActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckFaceActivitySubcomponent.Factory factory);
}
