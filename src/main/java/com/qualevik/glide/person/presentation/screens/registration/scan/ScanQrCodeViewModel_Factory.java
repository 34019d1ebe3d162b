/*
 * Supplies ScanQrCodeViewModel instances, which take no dependencies. create() always returns one
 * shared factory, while every get() still constructs a new view model.
 */
package com.qualevik.glide.person.presentation.screens.registration.scan;

import dagger.internal.Factory;

public final class ScanQrCodeViewModel_Factory implements Factory<ScanQrCodeViewModel> {
  @Override
  public ScanQrCodeViewModel get() {
    return newInstance();
  }

  public static ScanQrCodeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanQrCodeViewModel newInstance() {
    return new ScanQrCodeViewModel();
  }

  /**
   * The nested holder class creates the shared factory only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ScanQrCodeViewModel_Factory INSTANCE = new ScanQrCodeViewModel_Factory();
  }
}
