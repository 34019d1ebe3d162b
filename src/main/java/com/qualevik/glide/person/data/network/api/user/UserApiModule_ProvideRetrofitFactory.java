/*
 * Supplies a Retrofit built by UserApiModule.provideRetrofit from an OkHttpClient and a
 * BaseUrlProvider, both taken from held providers each time get() runs. The factory keeps no
 * result, so any reuse of a client or a Retrofit is left to the providers and the module.
 */
package com.qualevik.glide.person.data.network.api.user;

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
public final class UserApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final UserApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  public UserApiModule_ProvideRetrofitFactory(UserApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BaseUrlProvider> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is resolved before the BaseUrlProvider, in argument order, and both are
    // fetched again on every call.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static UserApiModule_ProvideRetrofitFactory create(UserApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<BaseUrlProvider> baseUrlProvider) {
    return new UserApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  // Callers that hold both values can use this directly. checkNotNullFromProvides turns a null
  // Retrofit into a NullPointerException.
  public static Retrofit provideRetrofit(UserApiModule instance, OkHttpClient okHttpClient,
      BaseUrlProvider baseUrlProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, baseUrlProvider));
  }
}
