/*
 * Supplies application-wide objects to the dependency graph: the application as Application, its
 * application Context and its Resources, plus everything from the included modules. The Context
 * binding feeds the Resources binding. The capture fragment factory and an authenticate listener
 * are also bound for whoever injects them.
 */
package com.qualevik.glide.person.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.data.local.LocalModule
import com.qualevik.glide.person.data.network.api.glide.PublicApiModule
import com.qualevik.glide.person.data.network.api.idx.IdxModule
import com.qualevik.glide.person.data.repository.RepoModule
import com.qualevik.glide.person.presentation.screens.registration.face.CustomCaptureFragmentFactory
import com.qualevik.nfc.fido.FidoModule
import com.qualevik.nfc.fido.idx.IdxAuthenticateListener
import com.qualevik.nfc.fido.local.ConfigurationModule
import com.qualevik.sdk.authenticator.CaptureFragmentFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The application-wide bindings: the application itself, its context and resources, and the
 * modules of the data layer and the FIDO client.
 */
@Module(
    includes = [
        IdxModule::class,
        PublicApiModule::class,
        FidoModule::class,
        ConfigurationModule::class,
        LocalModule::class,
        RepoModule::class,
        FlavorAppModule::class
    ]
)
class AppModule {

    @Provides
    @Singleton
    fun provideApplication(application: GlidePersonApplication): Application = application

    /**
     * Depends on the injected application instance, so the Context handed out is the application
     * context.
     */
    @Provides
    @Singleton
    fun provideAppContext(application: GlidePersonApplication): Context = application.applicationContext

    /**
     * Built from the Context binding above, so these are the application's resources.
     */
    @Provides
    @Singleton
    fun provideAppResources(context: Context): Resources = context.resources

    /**
     * No listener is set app-wide.
     */
    @Provides
    fun provideAuthListner(): IdxAuthenticateListener? = null

    /**
     * Unscoped, so each request gets whatever the CustomCaptureFragmentFactory binding yields,
     * exposed as the CaptureFragmentFactory type.
     */
    @Provides
    fun provideCaptureFactory(customCaptureFragmentFactory: CustomCaptureFragmentFactory): CaptureFragmentFactory =
        customCaptureFragmentFactory
}
