/*
 * Supplies the dependency-free OptionalInfoViewModel; get() builds a new one on every call.
 */
package com.qualevik.glide.person.presentation.screens.home.info;

import dagger.internal.Factory;

public final class OptionalInfoViewModel_Factory implements Factory<OptionalInfoViewModel> {
  @Override
  public OptionalInfoViewModel get() {
    return newInstance();
  }

  public static OptionalInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionalInfoViewModel newInstance() {
    return new OptionalInfoViewModel();
  }

  /**
   * The holder class delays creating the factory until create() first runs, and class
   * initialisation guarantees a single instance.
   */
  private static final class InstanceHolder {
    private static final OptionalInfoViewModel_Factory INSTANCE = new OptionalInfoViewModel_Factory();
  }
}
