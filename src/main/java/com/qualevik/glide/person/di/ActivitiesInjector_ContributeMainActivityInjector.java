/*
 * Wires field injection for LauncherActivity, even though the class name says Main. The module
 * declares an activity-scoped subcomponent built from LauncherActivityFragmentProvider,
 * LauncherNavigationModule and LauncherActivityModule. Its factory is bound into the injector map
 * under LauncherActivity's class, so injecting the launcher builds this subcomponent from those
 * modules.
 */
package com.qualevik.glide.person.di;

import com.qualevik.glide.person.di.launcher.LauncherActivityFragmentProvider;
import com.qualevik.glide.person.di.launcher.LauncherActivityModule;
import com.qualevik.glide.person.di.launcher.LauncherNavigationModule;
import com.qualevik.glide.person.presentation.screens.launcher.LauncherActivity;
import com.lantaren.lib.core.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides binding for {@link LauncherActivity}'s subcomponent containing
 * {@link LauncherActivityModule}.
 */
@dagger.Module(subcomponents = ActivitiesInjector_ContributeMainActivityInjector.LauncherActivitySubcomponent.class)
public abstract class ActivitiesInjector_ContributeMainActivityInjector {

    /**
     * The private constructor keeps the abstract module from being created; only its annotations
     * are used.
     */
    private ActivitiesInjector_ContributeMainActivityInjector() {
    }

    /**
     * The subcomponent joins the fragment provider, navigation and activity modules into one
     * graph, so they can depend on each other's bindings and share ActivityScope instances within
     * a single subcomponent.
     */
    @ActivityScope
    @Subcomponent(modules = {LauncherActivityFragmentProvider.class, LauncherNavigationModule.class, LauncherActivityModule.class})
    public interface LauncherActivitySubcomponent extends AndroidInjector<LauncherActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LauncherActivity> {
        }
    }

    /**
     * The key is LauncherActivity.class, not any Main type, so this is the entry found when a
     * LauncherActivity is injected.
     */
    @Binds
    @ClassKey(LauncherActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LauncherActivitySubcomponent.Factory factory);
}
