/*
 * Supplies UserRepositoryImpl to dependency injection. get resolves a UserApi and a UserStore and
 * passes them to newInstance, which calls the constructor with the API first and the store second.
 */
package com.qualevik.glide.person.data.repository.user;

import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.network.api.user.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserApi> userApiProvider;

  /**
   * Its UserStore is passed as the repository's configStore argument.
   */
  private final Provider<UserStore> configStoreProvider;

  public UserRepositoryImpl_Factory(Provider<UserApi> userApiProvider,
      Provider<UserStore> configStoreProvider) {
    this.userApiProvider = userApiProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Both providers are asked on every call, so each call gives a new repository.
    return newInstance(userApiProvider.get(), configStoreProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserApi> userApiProvider,
      Provider<UserStore> configStoreProvider) {
    return new UserRepositoryImpl_Factory(userApiProvider, configStoreProvider);
  }

  /**
   * Lets a caller build the repository directly from values it already holds.
   */
  public static UserRepositoryImpl newInstance(UserApi userApi, UserStore configStore) {
    return new UserRepositoryImpl(userApi, configStore);
  }
}
