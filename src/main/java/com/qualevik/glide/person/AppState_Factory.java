/*
 * Dagger factory that builds a new AppState on every get; create always returns the one shared
 * factory, made lazily by the holder class.
 */
package com.qualevik.glide.person;

import dagger.internal.Factory;

public final class AppState_Factory implements Factory<AppState> {
  @Override
  public AppState get() {
    return newInstance();
  }

  public static AppState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppState newInstance() {
    return new AppState();
  }

  private static final class InstanceHolder {
    private static final AppState_Factory INSTANCE = new AppState_Factory();
  }
}
