/*
 * Supplies SnackBarHelper objects, which need no dependencies. create() always returns one shared
 * factory, made once when InstanceHolder is first loaded, while get() builds a new helper on each
 * call.
 */
package com.qualevik.glide.person.presentation;

import dagger.internal.Factory;

public final class SnackBarHelper_Factory implements Factory<SnackBarHelper> {
  @Override
  public SnackBarHelper get() {
    return newInstance();
  }

  public static SnackBarHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnackBarHelper newInstance() {
    return new SnackBarHelper();
  }

  private static final class InstanceHolder {
    private static final SnackBarHelper_Factory INSTANCE = new SnackBarHelper_Factory();
  }
}
