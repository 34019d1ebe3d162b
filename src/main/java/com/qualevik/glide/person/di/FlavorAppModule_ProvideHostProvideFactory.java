/*
 * Supplies the BaseUrlProvider binding from FlavorAppModule. provideHostProvide is called with no
 * inputs, and its result is checked for null.
 */
package com.qualevik.glide.person.di;

import com.qualevik.glide.person.data.network.BaseUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlavorAppModule_ProvideHostProvideFactory implements Factory<BaseUrlProvider> {
  private final FlavorAppModule module;

  /**
   * The only state is the module instance; this binding has no dependencies.
   */
  public FlavorAppModule_ProvideHostProvideFactory(FlavorAppModule module) {
    this.module = module;
  }

  @Override
  public BaseUrlProvider get() {
    // Nothing is cached, so each request calls the module again.
    return provideHostProvide(module);
  }

  public static FlavorAppModule_ProvideHostProvideFactory create(FlavorAppModule module) {
    return new FlavorAppModule_ProvideHostProvideFactory(module);
  }

  public static BaseUrlProvider provideHostProvide(FlavorAppModule instance) {
    // A null BaseUrlProvider from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHostProvide());
  }
}
