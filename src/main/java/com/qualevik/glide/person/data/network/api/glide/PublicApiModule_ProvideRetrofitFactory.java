/*
 * Dagger factory for the public API's Retrofit: each get resolves an OkHttpClient and the
 * BaseUrlProvider and passes both to PublicApiModule.provideRetrofit, whose static wrapper also
 * rejects a null result.
 */
package com.qualevik.glide.person.data.network.api.glide;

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
public final class PublicApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PublicApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  public PublicApiModule_ProvideRetrofitFactory(PublicApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here, so every get builds a Retrofit from freshly resolved providers
    // unless the component scopes the binding.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static PublicApiModule_ProvideRetrofitFactory create(PublicApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    // The providers are kept unresolved until get.
    return new PublicApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(PublicApiModule instance, OkHttpClient okHttpClient, BaseUrlProvider baseUrlProvider) {
    // A null Retrofit from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, baseUrlProvider));
  }
}
