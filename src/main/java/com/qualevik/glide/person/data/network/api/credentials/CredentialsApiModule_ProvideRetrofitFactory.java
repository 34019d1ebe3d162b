/*
 * Dagger factory for the credentials Retrofit: on every get it resolves an OkHttpClient and the
 * BaseUrlProvider and asks CredentialsApiModule.provideRetrofit to combine them; the static
 * provideRetrofit does the same for already resolved arguments.
 */
package com.qualevik.glide.person.data.network.api.credentials;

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
public final class CredentialsApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final CredentialsApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  public CredentialsApiModule_ProvideRetrofitFactory(CredentialsApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is resolved first; both are resolved afresh for each get, so an unscoped
    // binding builds a new Retrofit every time.
    return provideRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static CredentialsApiModule_ProvideRetrofitFactory create(CredentialsApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    // Creates the factory without touching either provider.
    return new CredentialsApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(CredentialsApiModule instance, OkHttpClient okHttpClient, BaseUrlProvider baseUrlProvider) {
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, baseUrlProvider));
  }
}
