/*
 * Dagger factory for FcmEventBus, which has no dependencies. create() always returns one shared
 * factory, while get() and newInstance() build a new bus on every call.
 */
package com.qualevik.glide.person.data.fcm;

import dagger.internal.Factory;

public final class FcmEventBus_Factory implements Factory<FcmEventBus> {
  @Override
  public FcmEventBus get() {
    return newInstance();
  }

  public static FcmEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FcmEventBus newInstance() {
    return new FcmEventBus();
  }

  /**
   * The JVM initialises this holder, and so builds INSTANCE, only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final FcmEventBus_Factory INSTANCE = new FcmEventBus_Factory();
  }
}
