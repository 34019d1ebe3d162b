/*
 * Dagger factory for PublicApi: get resolves a Retrofit from its provider and has
 * PublicApiModule's provider method create the API from it.
 */
package com.qualevik.glide.person.data.network.api.glide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublicApiModule_ProvideApi$app_prodReleaseFactory implements Factory<PublicApi> {
  private final PublicApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PublicApiModule_ProvideApi$app_prodReleaseFactory(PublicApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PublicApi get() {
    // Resolved afresh per call; reuse of the API is decided by the component's scoping, not here.
    return provideApi$app_prodRelease(module, retrofitProvider.get());
  }

  public static PublicApiModule_ProvideApi$app_prodReleaseFactory create(PublicApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Stores the module and provider; nothing is built until get.
    return new PublicApiModule_ProvideApi$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static PublicApi provideApi$app_prodRelease(PublicApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException rather than injecting a null PublicApi.
    return Preconditions.checkNotNullFromProvides(instance.provideApi$app_prodRelease(retrofit));
  }
}
