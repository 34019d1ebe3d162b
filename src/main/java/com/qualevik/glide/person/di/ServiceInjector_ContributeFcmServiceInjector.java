/*
 * Wires field injection for FcmMessagingService. The module declares a service-scoped subcomponent
 * with no modules of its own and puts its factory into the class-keyed injector map. Injecting the
 * service looks up that factory by the service's class, and its dependencies resolve from the
 * parent component.
 */
package com.qualevik.glide.person.di;

import com.qualevik.glide.person.data.fcm.FcmMessagingService;
import com.lantaren.lib.core.di.scopes.ServiceScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceInjector_ContributeFcmServiceInjector.FcmMessagingServiceSubcomponent.class)
public abstract class ServiceInjector_ContributeFcmServiceInjector {

    private ServiceInjector_ContributeFcmServiceInjector() {
    }

    /**
     * ServiceScope rather than ActivityScope marks this subcomponent's lifetime as tied to the
     * injected service instance.
     */
    @ServiceScope
    @Subcomponent()
    public interface FcmMessagingServiceSubcomponent extends AndroidInjector<FcmMessagingService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FcmMessagingService> {
        }
    }

    /**
     * Registers the factory under FcmMessagingService.class in the injector map that services are
     * looked up in.
     */
    @Binds
    @ClassKey(FcmMessagingService.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FcmMessagingServiceSubcomponent.Factory factory);
}
