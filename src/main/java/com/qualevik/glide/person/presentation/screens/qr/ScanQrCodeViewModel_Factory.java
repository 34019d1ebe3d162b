/*
 * Supplies ScanQrCodeViewModel objects through Dagger's Factory interface; the view model needs no
 * dependencies, so create() hands out one shared factory while each get() builds a new view model.
 */
package com.qualevik.glide.person.presentation.screens.qr;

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
   * The holder defers creating the shared factory until create() first reads it, relying on JVM
   * class initialization for thread-safe lazy setup.
   */
  private static final class InstanceHolder {
    private static final ScanQrCodeViewModel_Factory INSTANCE = new ScanQrCodeViewModel_Factory();
  }
}
