/*
 * Dagger factory for CustomCaptureFragmentFactory, which takes no dependencies. create hands out
 * one shared factory held in a lazily loaded holder class, while get and newInstance build a new
 * CustomCaptureFragmentFactory on every call.
 */
package com.qualevik.glide.person.presentation.screens.registration.face;

import dagger.internal.Factory;

public final class CustomCaptureFragmentFactory_Factory implements Factory<CustomCaptureFragmentFactory> {
  @Override
  public CustomCaptureFragmentFactory get() {
    return newInstance();
  }

  public static CustomCaptureFragmentFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomCaptureFragmentFactory newInstance() {
    return new CustomCaptureFragmentFactory();
  }

  private static final class InstanceHolder {
    private static final CustomCaptureFragmentFactory_Factory INSTANCE = new CustomCaptureFragmentFactory_Factory();
  }
}
