/*
 * Supplies RegistrationApi by pulling a Retrofit from its provider on every get() and passing it
 * to the companion's provideApi$app_prodRelease. This class caches nothing, so each call hands
 * back whatever the companion method returns for that Retrofit.
 */
package com.qualevik.glide.person.di.registration;

import com.qualevik.glide.person.data.network.api.registration.RegistrationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegistrationActivityModule_Companion_ProvideApi$app_prodReleaseFactory implements Factory<RegistrationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RegistrationActivityModule_Companion_ProvideApi$app_prodReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationApi get() {
    return provideApi$app_prodRelease(retrofitProvider.get());
  }

  public static RegistrationActivityModule_Companion_ProvideApi$app_prodReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RegistrationActivityModule_Companion_ProvideApi$app_prodReleaseFactory(retrofitProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit; get() routes through it too.
   */
  public static RegistrationApi provideApi$app_prodRelease(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the companion method returns
    // null, so consumers never receive a null api.
    return Preconditions.checkNotNullFromProvides(RegistrationActivityModule.Companion.provideApi$app_prodRelease(retrofit));
  }
}
