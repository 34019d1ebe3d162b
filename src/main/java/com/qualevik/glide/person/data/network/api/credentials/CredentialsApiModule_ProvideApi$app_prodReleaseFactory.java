/*
 * Dagger factory for CredentialsApi: get resolves the Retrofit provider on each call and hands the
 * instance to CredentialsApiModule's provider method through the static helper, which can also be
 * called directly with a ready Retrofit.
 */
package com.qualevik.glide.person.data.network.api.credentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CredentialsApiModule_ProvideApi$app_prodReleaseFactory implements Factory<CredentialsApi> {
  private final CredentialsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CredentialsApiModule_ProvideApi$app_prodReleaseFactory(CredentialsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CredentialsApi get() {
    // No instance is kept here; reuse depends on how the component scopes this binding.
    return provideApi$app_prodRelease(module, retrofitProvider.get());
  }

  public static CredentialsApiModule_ProvideApi$app_prodReleaseFactory create(CredentialsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CredentialsApiModule_ProvideApi$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static CredentialsApi provideApi$app_prodRelease(CredentialsApiModule instance, Retrofit retrofit) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApi$app_prodRelease(retrofit));
  }
}
