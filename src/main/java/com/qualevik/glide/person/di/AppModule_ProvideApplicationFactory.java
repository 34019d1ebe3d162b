/*
 * Supplies the Application binding. Each get() takes the GlidePersonApplication from its provider
 * and passes it, with the AppModule, to provideApplication. That method delegates to
 * AppModule.provideApplication and rejects null.
 */
package com.qualevik.glide.person.di;

import android.app.Application;

import com.qualevik.glide.person.GlidePersonApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  /**
   * The GlidePersonApplication instance is obtained from this provider only when get() runs.
   */
  private final Provider<GlidePersonApplication> applicationProvider;

  public AppModule_ProvideApplicationFactory(AppModule module,
      Provider<GlidePersonApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    // The factory holds no cached instance, so every call invokes the module method afresh.
    return provideApplication(module, applicationProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module,
      Provider<GlidePersonApplication> applicationProvider) {
    return new AppModule_ProvideApplicationFactory(module, applicationProvider);
  }

  /**
   * Static so callers can invoke the module method directly without building a factory.
   */
  public static Application provideApplication(AppModule instance,
      GlidePersonApplication application) {
    // Throws NullPointerException if AppModule returns null for this non-nullable binding.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(application));
  }
}
