package com.qualevik.glide.person.presentation.screens.home.mydocuments.list;

import dagger.internal.Factory;

/**
 * The adapter has no dependencies, so one shared factory suffices while each get() still returns a
 * new adapter.
 */
public final class MyDocumentsListAdapter_Factory implements Factory<MyDocumentsListAdapter> {
  @Override
  public MyDocumentsListAdapter get() {
    return newInstance();
  }

  public static MyDocumentsListAdapter_Factory create() {
    // Returns the lazily created singleton factory rather than allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static MyDocumentsListAdapter newInstance() {
    return new MyDocumentsListAdapter();
  }

  /**
   * Holder class defers creation of the factory until create() is first called, relying on class
   * initialisation for thread safety.
   */
  private static final class InstanceHolder {
    private static final MyDocumentsListAdapter_Factory INSTANCE = new MyDocumentsListAdapter_Factory();
  }
}
