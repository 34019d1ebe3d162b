/*
 * Supplies an Executor by delegating each get() to providesPlayServiceExecutor on the held
 * AppUpdateModule. No provider is read, because that module method takes no arguments.
 */
package com.qualevik.glide.person.di.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AppUpdateModule_ProvidesPlayServiceExecutorFactory implements Factory<Executor> {
  private final AppUpdateModule module;

  public AppUpdateModule_ProvidesPlayServiceExecutorFactory(AppUpdateModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return providesPlayServiceExecutor(module);
  }

  public static AppUpdateModule_ProvidesPlayServiceExecutorFactory create(AppUpdateModule module) {
    return new AppUpdateModule_ProvidesPlayServiceExecutorFactory(module);
  }

  public static Executor providesPlayServiceExecutor(AppUpdateModule instance) {
    // A null from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayServiceExecutor());
  }
}
