/*
 * Hands Dagger the Retrofit instance that FidoModule.provideIdxRetrofit builds around an
 * OkHttpClient, the same Retrofit type the IdxApi factory consumes. get resolves the OkHttpClient
 * provider at call time, not in the constructor, so create can wire the graph before any client
 * exists.
 */
package com.qualevik.nfc.fido;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class FidoModule_ProvideIdxRetrofitFactory implements Factory<Retrofit> {
  private final FidoModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public FidoModule_ProvideIdxRetrofitFactory(
      FidoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideIdxRetrofit(module, okHttpClientProvider.get());
  }

  public static FidoModule_ProvideIdxRetrofitFactory create(
      FidoModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new FidoModule_ProvideIdxRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideIdxRetrofit(FidoModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIdxRetrofit(okHttpClient));
  }
}
