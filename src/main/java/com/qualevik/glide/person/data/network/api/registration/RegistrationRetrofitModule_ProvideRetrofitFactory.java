/*
 * Supplies a Retrofit from RegistrationRetrofitModule.provideRetrofit, fed with an OkHttpClient
 * and a BaseUrlProvider pulled from held providers each time get() runs. Nothing is cached here,
 * so every call asks the module for a Retrofit again.
 */
package com.qualevik.glide.person.data.network.api.registration;

import com.qualevik.glide.person.data.network.BaseUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationRetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RegistrationRetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  // The module and providers are stored without checks, so a null one surfaces only when get() or
  // the static helper uses it.
  public RegistrationRetrofitModule_ProvideRetrofitFactory(RegistrationRetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BaseUrlProvider> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is obtained before the BaseUrlProvider, and both are fetched fresh on each
    // call.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static RegistrationRetrofitModule_ProvideRetrofitFactory create(
      RegistrationRetrofitModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    return new RegistrationRetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  // Direct entry point for callers that hold both values. A null Retrofit from the module is
  // turned into a NullPointerException.
  public static Retrofit provideRetrofit(RegistrationRetrofitModule instance,
      OkHttpClient okHttpClient, BaseUrlProvider baseUrlProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, baseUrlProvider));
  }
}
