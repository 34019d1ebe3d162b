/*
 * Hands Dagger an IXUAF built by FidoModule.provideFidoSdk from a Context. get resolves the
 * Context provider on every call and passes it to the static provideFidoSdk, which also serves
 * callers that already hold both values.
 */
package com.qualevik.nfc.fido;

import android.content.Context;

import com.qualevik.fido.client.ixuaf.IXUAF;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FidoModule_ProvideFidoSdkFactory implements Factory<IXUAF> {
  private final FidoModule module;

  private final Provider<Context> applicationContextProvider;

  public FidoModule_ProvideFidoSdkFactory(
      FidoModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public IXUAF get() {
    return provideFidoSdk(module, applicationContextProvider.get());
  }

  public static FidoModule_ProvideFidoSdkFactory create(
      FidoModule module, Provider<Context> applicationContextProvider) {
    return new FidoModule_ProvideFidoSdkFactory(module, applicationContextProvider);
  }

  public static IXUAF provideFidoSdk(FidoModule instance, Context applicationContext) {
    // A null return from the module is rejected here with a NullPointerException rather than
    // reaching the classes that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideFidoSdk(applicationContext));
  }
}
