/*
 * Supplies the Resources binding. Each get() asks the Context provider for a context and hands it
 * with the AppModule to provideAppResources. That method calls AppModule.provideAppResources and
 * fails on a null result.
 */
package com.qualevik.glide.person.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  /**
   * Any Provider<Context> can be given here; the context is fetched only inside get().
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppResourcesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // Nothing is cached here, so each request fetches a context and calls the module again.
    return provideAppResources(module, contextProvider.get());
  }

  public static AppModule_ProvideAppResourcesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppResourcesFactory(module, contextProvider);
  }

  public static Resources provideAppResources(AppModule instance, Context context) {
    // A null Resources from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppResources(context));
  }
}
