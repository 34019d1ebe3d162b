/*
 * Root singleton component that assembles the application-wide modules and injects
 * GlidePersonApplication, acting as parent of every activity and service subcomponent contributed
 * by the injector modules.
 */
package com.qualevik.glide.person.di

import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.di.update.AppUpdateModule
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AppModule::class,
        AndroidSupportInjectionModule::class,
        ActivitiesInjector::class,
        ServiceInjector::class,
        ViewModelModule::class,
        AppUpdateModule::class
    ]
)
interface AppComponent : AndroidInjector<GlidePersonApplication> {

    /**
     * The factory receives the application instance and binds it into the graph.
     */
    @Component.Factory
    abstract class Factory : AndroidInjector.Factory<GlidePersonApplication>
}
