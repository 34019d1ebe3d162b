/*
 * Wires field injection for UpdateAppActivity. The module declares an activity-scoped subcomponent
 * with no modules of its own and binds its factory into the injector map under the activity's
 * class. Dependencies of the activity are therefore resolved only from the enclosing component.
 */
package com.qualevik.glide.person.di;

import com.qualevik.glide.person.presentation.screens.update.UpdateAppActivity;
import com.lantaren.lib.core.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides binding for {@link UpdateAppActivity}'s subcomponent.
 */
@dagger.Module(subcomponents = ActivitiesInjector_ContributeUpdateAppActivityInjector.UpdateAppActivitySubcomponent.class)
public abstract class ActivitiesInjector_ContributeUpdateAppActivityInjector {

    private ActivitiesInjector_ContributeUpdateAppActivityInjector() {
    }

    /**
     * With no modules listed, this subcomponent contributes no bindings, and any ActivityScope
     * binding must come from outside it.
     */
    @ActivityScope
    @Subcomponent()
    public interface UpdateAppActivitySubcomponent extends AndroidInjector<UpdateAppActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdateAppActivity> {
        }
    }

    /**
     * Maps UpdateAppActivity.class to the subcomponent factory so the dispatching injector can
     * find it by runtime class.
     */
    @Binds
    @ClassKey(UpdateAppActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateAppActivitySubcomponent.Factory factory);
}
