/*
 * Dagger factory for the public API's OkHttpClient: it holds providers of the app state, user
 * store, single-shot auth use case and BaseUrlProvider, resolves all four on each get, and passes
 * them to PublicApiModule.provideOkHttp. It needs one dependency more than the credentials client,
 * the BaseUrlProvider.
 */
package com.qualevik.glide.person.data.network.api.glide;

import com.qualevik.glide.person.AppState;
import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.network.BaseUrlProvider;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublicApiModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final PublicApiModule module;

  private final Provider<AppState> appStateProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  public PublicApiModule_ProvideOkHttpFactory(PublicApiModule module,
      Provider<AppState> appStateProvider,
      Provider<UserStore> userStoreProvider,
      Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.module = module;
    this.appStateProvider = appStateProvider;
    this.userStoreProvider = userStoreProvider;
    this.singleShotAuthUseCaseProvider = singleShotAuthUseCaseProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public OkHttpClient get() {
    // The arguments follow PublicApiModule.provideOkHttp's parameter order, with app state first
    // rather than last as in the credentials factory; each get resolves every provider again.
    return provideOkHttp(module, appStateProvider.get(), userStoreProvider.get(), singleShotAuthUseCaseProvider.get(), baseUrlProvider.get());
  }

  public static PublicApiModule_ProvideOkHttpFactory create(PublicApiModule module,
      Provider<AppState> appStateProvider,
      Provider<UserStore> userStoreProvider,
      Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    // Creates the factory with unresolved providers.
    return new PublicApiModule_ProvideOkHttpFactory(module, appStateProvider, userStoreProvider, singleShotAuthUseCaseProvider, baseUrlProvider);
  }

  public static OkHttpClient provideOkHttp(PublicApiModule instance, AppState appState, UserStore userStore, SingleShotAuthUseCase singleShotAuthUseCase, BaseUrlProvider baseUrlProvider) {
    // A null client from the module is turned into a NullPointerException before it reaches any
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(appState, userStore, singleShotAuthUseCase, baseUrlProvider));
  }
}
