/*
 * Supplies a UserApi by passing a Retrofit from the held provider to
 * UserApiModule.provideApi$app_prodRelease. get() stores nothing, so each call runs the module
 * method again.
 */
package com.qualevik.glide.person.data.network.api.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for creating {@link UserApi} endpoints and ability to inject it using Dagger.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserApiModule_ProvideApi$app_prodReleaseFactory implements Factory<UserApi> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_ProvideApi$app_prodReleaseFactory(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // The Retrofit is fetched on every call, and any reuse of one instance is decided by the
    // provider.
    return provideApi$app_prodRelease(module, retrofitProvider.get());
  }

  public static UserApiModule_ProvideApi$app_prodReleaseFactory create(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_ProvideApi$app_prodReleaseFactory(module, retrofitProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module returns null, which keeps
  // null out of injection sites.
  public static UserApi provideApi$app_prodRelease(UserApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi$app_prodRelease(retrofit));
  }
}
