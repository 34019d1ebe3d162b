/*
 * Supplies the SDK's CaptureFragmentFactory binding. Each get() obtains a
 * CustomCaptureFragmentFactory from its provider and passes it, with the AppModule, to
 * provideCaptureFactory. That method lets AppModule.provideCaptureFactory turn the custom factory
 * into the CaptureFragmentFactory type and rejects a null result. Code that asks for the SDK type
 * therefore receives whatever the module builds from the custom factory.
 */
package com.qualevik.glide.person.di;

import com.qualevik.glide.person.presentation.screens.registration.face.CustomCaptureFragmentFactory;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCaptureFactoryFactory implements Factory<CaptureFragmentFactory> {
  private final AppModule module;

  /**
   * The custom factory is resolved lazily inside get(), so it is created or fetched only when a
   * CaptureFragmentFactory is requested.
   */
  private final Provider<CustomCaptureFragmentFactory> customCaptureFragmentFactoryProvider;

  public AppModule_ProvideCaptureFactoryFactory(AppModule module,
      Provider<CustomCaptureFragmentFactory> customCaptureFragmentFactoryProvider) {
    this.module = module;
    this.customCaptureFragmentFactoryProvider = customCaptureFragmentFactoryProvider;
  }

  @Override
  public CaptureFragmentFactory get() {
    // No caching happens here, so each request obtains the custom factory and calls the module
    // again.
    return provideCaptureFactory(module, customCaptureFragmentFactoryProvider.get());
  }

  public static AppModule_ProvideCaptureFactoryFactory create(AppModule module,
      Provider<CustomCaptureFragmentFactory> customCaptureFragmentFactoryProvider) {
    return new AppModule_ProvideCaptureFactoryFactory(module, customCaptureFragmentFactoryProvider);
  }

  public static CaptureFragmentFactory provideCaptureFactory(AppModule instance,
      CustomCaptureFragmentFactory customCaptureFragmentFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // CaptureFragmentFactory is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCaptureFactory(customCaptureFragmentFactory));
  }
}
