/*
 * Supplies an OkHttpClient built by UserApiModule.provideOkHttp from a UserStore, a
 * SingleShotAuthUseCase and an AppState. get() pulls each value from its provider and forwards
 * them to the static provideOkHttp, which can also be called directly when the values are already
 * at hand. No result is kept between calls, so each get() asks the module for a client again.
 */
package com.qualevik.glide.person.data.network.api.user;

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
public final class UserApiModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final UserApiModule module;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider;

  private final Provider<AppState> appStateProvider;

  public UserApiModule_ProvideOkHttpFactory(UserApiModule module,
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
    // Providers are called in argument order, with userStore first and appState last. An exception
    // from one means the later ones are never asked.
    return provideOkHttp(module, userStoreProvider.get(), singleShotAuthUseCaseProvider.get(), appStateProvider.get());
  }

  public static UserApiModule_ProvideOkHttpFactory create(UserApiModule module,
      Provider<UserStore> userStoreProvider,
      Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider,
      Provider<AppState> appStateProvider) {
    return new UserApiModule_ProvideOkHttpFactory(module, userStoreProvider, singleShotAuthUseCaseProvider, appStateProvider);
  }

  public static OkHttpClient provideOkHttp(UserApiModule instance, UserStore userStore,
      SingleShotAuthUseCase singleShotAuthUseCase, AppState appState) {
    // A null from the module is rejected with NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(userStore, singleShotAuthUseCase, appState));
  }
}
