/*
 * Supplies an OkHttpClient built by PassApiModule.provideOkHttp from a UserStore, a
 * SingleShotAuthUseCase and an AppState, each pulled from its own provider. The factory holds only
 * the module and the three providers. get() resolves the providers and forwards the values to the
 * static provideOkHttp, which callers can also call directly with values they already hold.
 * Nothing is cached here, so every get() asks the module for a client again.
 */
package com.qualevik.glide.person.data.network.api.passApi;

import com.qualevik.glide.person.AppState;
import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for creating {@link OkHttpClient} instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PassApiModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final PassApiModule module;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider;

  private final Provider<AppState> appStateProvider;

  public PassApiModule_ProvideOkHttpFactory(PassApiModule module,
      Provider<UserStore> userStoreProvider,
      Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider,
      Provider<AppState> appStateProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.singleShotAuthUseCaseProvider = singleShotAuthUseCaseProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right in argument order: userStore, then
    // singleShotAuthUseCase, then appState. An exception from one of them stops the rest from
    // being asked.
    return provideOkHttp(module, userStoreProvider.get(), singleShotAuthUseCaseProvider.get(), appStateProvider.get());
  }

  public static PassApiModule_ProvideOkHttpFactory create(PassApiModule module,
      Provider<UserStore> userStoreProvider,
      Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider,
      Provider<AppState> appStateProvider) {
    return new PassApiModule_ProvideOkHttpFactory(module, userStoreProvider, singleShotAuthUseCaseProvider, appStateProvider);
  }

  public static OkHttpClient provideOkHttp(PassApiModule instance, UserStore userStore,
      SingleShotAuthUseCase singleShotAuthUseCase, AppState appState) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so a null
    // client is never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(userStore, singleShotAuthUseCase, appState));
  }
}
