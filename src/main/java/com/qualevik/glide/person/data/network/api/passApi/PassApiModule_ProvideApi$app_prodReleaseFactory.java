/*
 * Supplies a PassApi by pulling a Retrofit from the held provider and passing it to
 * PassApiModule.provideApi$app_prodRelease. get() keeps no result between calls, so each call
 * reaches the module again.
 */
package com.qualevik.glide.person.data.network.api.passApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for creating {@link PassApi} instances. Ability for injecting it using Dagger.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassApiModule_ProvideApi$app_prodReleaseFactory implements Factory<PassApi> {
  private final PassApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PassApiModule_ProvideApi$app_prodReleaseFactory(PassApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PassApi get() {
    // The Retrofit is fetched before the module runs, so an exception from that provider ends
    // get() before any module code is reached.
    return provideApi$app_prodRelease(module, retrofitProvider.get());
  }

  public static PassApiModule_ProvideApi$app_prodReleaseFactory create(PassApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PassApiModule_ProvideApi$app_prodReleaseFactory(module, retrofitProvider);
  }

  // Static path for callers that already hold a Retrofit. checkNotNullFromProvides throws
  // NullPointerException if the module returns null.
  public static PassApi provideApi$app_prodRelease(PassApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi$app_prodRelease(retrofit));
  }
}
