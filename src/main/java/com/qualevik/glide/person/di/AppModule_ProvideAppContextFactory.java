/*
 * Supplies the Context binding. On each get(), the application instance is taken from its provider
 * and passed, together with the AppModule, to provideAppContext. That method calls
 * AppModule.provideAppContext and refuses a null result.
 */
package com.qualevik.glide.person.di;

import android.content.Context;

import com.qualevik.glide.person.GlidePersonApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * Resolved lazily inside get(), not in the constructor, so the application is fetched only when
   * a Context is actually requested.
   */
  private final Provider<GlidePersonApplication> applicationProvider;

  public AppModule_ProvideAppContextFactory(AppModule module,
      Provider<GlidePersonApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The class caches nothing itself, so every call reaches the module method again.
    return provideAppContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module,
      Provider<GlidePersonApplication> applicationProvider) {
    return new AppModule_ProvideAppContextFactory(module, applicationProvider);
  }

  public static Context provideAppContext(AppModule instance, GlidePersonApplication application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext(application));
  }
}
