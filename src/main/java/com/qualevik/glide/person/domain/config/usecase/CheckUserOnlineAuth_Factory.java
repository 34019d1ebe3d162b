/*
 * Builds CheckUserOnlineAuth from a UserStore and an AuthOnlineUseCase, each read from its own
 * provider when get() runs. The factory keeps only the providers, so it can be created before
 * either dependency is available, and each get() yields a separate CheckUserOnlineAuth.
 */
package com.qualevik.glide.person.domain.config.usecase;

import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.nfc.fido.interactors.AuthOnlineUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUserOnlineAuth_Factory implements Factory<CheckUserOnlineAuth> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<AuthOnlineUseCase> onlineAuthProvider;

  public CheckUserOnlineAuth_Factory(Provider<UserStore> userStoreProvider,
      Provider<AuthOnlineUseCase> onlineAuthProvider) {
    this.userStoreProvider = userStoreProvider;
    this.onlineAuthProvider = onlineAuthProvider;
  }

  @Override
  public CheckUserOnlineAuth get() {
    // The store provider is read before the online-auth provider, following argument order.
    return newInstance(userStoreProvider.get(), onlineAuthProvider.get());
  }

  public static CheckUserOnlineAuth_Factory create(Provider<UserStore> userStoreProvider,
      Provider<AuthOnlineUseCase> onlineAuthProvider) {
    return new CheckUserOnlineAuth_Factory(userStoreProvider, onlineAuthProvider);
  }

  /**
   * Parameter order, store then online auth, mirrors the constructor.
   */
  public static CheckUserOnlineAuth newInstance(UserStore userStore, AuthOnlineUseCase onlineAuth) {
    return new CheckUserOnlineAuth(userStore, onlineAuth);
  }
}
