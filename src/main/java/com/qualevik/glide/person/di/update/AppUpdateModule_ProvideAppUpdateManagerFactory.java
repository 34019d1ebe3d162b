/*
 * Supplies an AppUpdateManager by calling provideAppUpdateManager on a held AppUpdateModule with a
 * Context from its provider. The module is an instance rather than a static holder, so every get()
 * reuses the same module object.
 */
package com.qualevik.glide.person.di.update;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdateModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final AppUpdateModule module;

  private final Provider<Context> contextProvider;

  public AppUpdateModule_ProvideAppUpdateManagerFactory(AppUpdateModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(module, contextProvider.get());
  }

  public static AppUpdateModule_ProvideAppUpdateManagerFactory create(AppUpdateModule module,
      Provider<Context> contextProvider) {
    return new AppUpdateModule_ProvideAppUpdateManagerFactory(module, contextProvider);
  }

  /**
   * The module is passed in explicitly because the method being called is an instance method.
   */
  public static AppUpdateManager provideAppUpdateManager(AppUpdateModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
