/*
 * Supplies a Retrofit built by PassApiModule.provideRetrofit from an OkHttpClient and a
 * BaseUrlProvider, both pulled from held providers on each get() call. The factory does no
 * caching, so whether the client or the Retrofit is reused depends on the providers and the
 * module.
 */
package com.qualevik.glide.person.data.network.api.passApi;

import com.qualevik.glide.person.data.network.BaseUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for creating {@link Retrofit} instances and ability to inject it using Dagger.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PassApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  public PassApiModule_ProvideRetrofitFactory(PassApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BaseUrlProvider> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is resolved before the BaseUrlProvider, matching the argument order of the
    // module method.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static PassApiModule_ProvideRetrofitFactory create(PassApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BaseUrlProvider> baseUrlProvider) {
    return new PassApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(PassApiModule instance, OkHttpClient okHttpClient,
      BaseUrlProvider baseUrlProvider) {
    // A null Retrofit from the module becomes a NullPointerException through
    // checkNotNullFromProvides instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, baseUrlProvider));
  }
}
