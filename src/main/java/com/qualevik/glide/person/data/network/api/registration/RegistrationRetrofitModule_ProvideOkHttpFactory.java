/*
 * Supplies an OkHttpClient from RegistrationRetrofitModule.provideOkHttp, fed with a UserStore, a
 * SingleShotAuthUseCase and an AppState taken from three held providers. get() resolves the
 * providers and passes the values to the static provideOkHttp, which callers holding ready values
 * can use directly. No value is stored between calls, so each get() reaches the module again.
 */
package com.qualevik.glide.person.data.network.api.registration;

import com.qualevik.glide.person.AppState;
import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.nfc.fido.interactors.SingleShotAuthUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for creating {@link OkHttpClient}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationRetrofitModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final RegistrationRetrofitModule module;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider;

  private final Provider<AppState> appStateProvider;

  // All four references are kept as given, with no null checks. A null provider fails only when
  // get() dereferences it.
  public RegistrationRetrofitModule_ProvideOkHttpFactory(RegistrationRetrofitModule module,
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
    // Resolution follows argument order, with userStore first and appState last. A provider that
    // throws stops the later ones from being called.
    return provideOkHttp(module, userStoreProvider.get(), singleShotAuthUseCaseProvider.get(), appStateProvider.get());
  }

  public static RegistrationRetrofitModule_ProvideOkHttpFactory create(
      RegistrationRetrofitModule module, Provider<UserStore> userStoreProvider,
      Provider<SingleShotAuthUseCase> singleShotAuthUseCaseProvider,
      Provider<AppState> appStateProvider) {
    return new RegistrationRetrofitModule_ProvideOkHttpFactory(module, userStoreProvider, singleShotAuthUseCaseProvider, appStateProvider);
  }

  public static OkHttpClient provideOkHttp(RegistrationRetrofitModule instance,
      UserStore userStore, SingleShotAuthUseCase singleShotAuthUseCase, AppState appState) {
    // checkNotNullFromProvides rejects a null client from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(userStore, singleShotAuthUseCase, appState));
  }
}
