/*
 * Hands Dagger the IdxApi that FidoModule builds from a Retrofit instance. get pulls the Retrofit
 * from its provider on each call, so building IdxApi also runs whatever that provider does to
 * supply a Retrofit. It then delegates to the static method, which can be called directly with an
 * existing Retrofit.
 */
package com.qualevik.nfc.fido;

import com.qualevik.nfc.fido.network.IdxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FidoModule_ProvideIdxApi$fido_releaseFactory implements Factory<IdxApi> {
  private final FidoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FidoModule_ProvideIdxApi$fido_releaseFactory(
      FidoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IdxApi get() {
    return provideIdxApi$fido_release(module, retrofitProvider.get());
  }

  public static FidoModule_ProvideIdxApi$fido_releaseFactory create(
      FidoModule module, Provider<Retrofit> retrofitProvider) {
    return new FidoModule_ProvideIdxApi$fido_releaseFactory(module, retrofitProvider);
  }

  public static IdxApi provideIdxApi$fido_release(FidoModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIdxApi$fido_release(retrofit));
  }
}
