/*
 * Wires field injection for MRZScanActivity. The module declares an activity-scoped subcomponent
 * with no modules of its own, so the activity can receive only bindings that the enclosing
 * component already exposes. The subcomponent's factory is placed in the injector map under the
 * activity's class.
 */
package com.qualevik.glide.person.di;

import com.qualevik.glide.person.presentation.screens.mrz.MRZScanActivity;
import com.lantaren.lib.core.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides binding for {@link MRZScanActivity}'s subcomponent.
 */
@dagger.Module(subcomponents = ActivitiesInjector_ContributeMRZScanAppActivityInjector.MRZScanActivitySubcomponent.class)
public abstract class ActivitiesInjector_ContributeMRZScanAppActivityInjector {

    private ActivitiesInjector_ContributeMRZScanAppActivityInjector() {
    }

    /**
     * An empty module list means no bindings are added at this level; every dependency of
     * MRZScanActivity must resolve from the parent component.
     */
    @ActivityScope
    @Subcomponent()
    public interface MRZScanActivitySubcomponent extends AndroidInjector<MRZScanActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MRZScanActivity> {
        }
    }

    /**
     * Maps MRZScanActivity.class to this subcomponent's factory for class-based injector lookup.
     */
    @Binds
    @ClassKey(MRZScanActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MRZScanActivitySubcomponent.Factory factory);
}
