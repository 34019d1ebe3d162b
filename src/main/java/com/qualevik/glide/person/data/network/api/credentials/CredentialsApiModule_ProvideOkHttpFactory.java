/*
 * Dagger factory for the credentials OkHttpClient: it holds providers of the user store, the
 * single-shot auth use case and the app state, resolves all three on every get, and passes them to
 * CredentialsApiModule.provideOkHttp. Unlike the public API factory it takes no BaseUrlProvider.
 */
package com.qualevik.glide.person.data.network.api.credentials;

import com.qualevik.glide.person.AppState;
import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CredentialsApiModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final CredentialsApiModule module;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider;

  private final Provider<AppState> appStateProvider;

  public CredentialsApiModule_ProvideOkHttpFactory(CredentialsApiModule module,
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
    // Providers are resolved before the module runs, so a failing dependency stops the client from
    // being built; without scoping, each call yields a new client.
    return provideOkHttp(module, userStoreProvider.get(), singleShotAuthUseCaseProvider.get(), appStateProvider.get());
  }

  public static CredentialsApiModule_ProvideOkHttpFactory create(CredentialsApiModule module,
      Provider<UserStore> userStoreProvider,
      Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider,
      Provider<AppState> appStateProvider) {
    // Static counterpart of the constructor; the providers are stored, not resolved.
    return new CredentialsApiModule_ProvideOkHttpFactory(module, userStoreProvider, singleShotAuthUseCaseProvider, appStateProvider);
  }

  public static OkHttpClient provideOkHttp(CredentialsApiModule instance, UserStore userStore, SingleShotAuthUseCase singleShotAuthUseCase, AppState appState) {
    // Rejects a null client from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(userStore, singleShotAuthUseCase, appState));
  }
}
