/*
 * Supplies a CompanionApi by handing a Retrofit from the held provider to
 * PassApiModule.provideCompanionApi$app_prodRelease. Nothing is stored here, so every get() call
 * runs the module method again.
 */
package com.qualevik.glide.person.data.network.api.passApi;

import com.qualevik.glide.person.data.network.api.companion.model.CompanionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassApiModule_ProvideCompanionApi$app_prodReleaseFactory implements Factory<CompanionApi> {
  private final PassApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PassApiModule_ProvideCompanionApi$app_prodReleaseFactory(PassApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompanionApi get() {
    // The Retrofit is resolved on every call, and whether the same Retrofit comes back each time
    // is up to the provider.
    return provideCompanionApi$app_prodRelease(module, retrofitProvider.get());
  }

  public static PassApiModule_ProvideCompanionApi$app_prodReleaseFactory create(
      PassApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PassApiModule_ProvideCompanionApi$app_prodReleaseFactory(module, retrofitProvider);
  }

  // Can be used without a factory instance. A null result from the module is turned into a
  // NullPointerException by checkNotNullFromProvides.
  public static CompanionApi provideCompanionApi$app_prodRelease(PassApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompanionApi$app_prodRelease(retrofit));
  }
}
