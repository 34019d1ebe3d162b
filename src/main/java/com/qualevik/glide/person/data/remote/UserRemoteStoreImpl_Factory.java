/*
 * Supplies UserRemoteStoreImpl to dependency injection. get resolves a PassApi and a UserStore
 * from their providers and passes both to newInstance, which calls the constructor with them in
 * that order.
 */
package com.qualevik.glide.person.data.remote;

import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.network.api.passApi.PassApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRemoteStoreImpl_Factory implements Factory<UserRemoteStoreImpl> {
  private final Provider<PassApi> passApiProvider;

  // Provides the UserStore that the store receives as its configStore parameter.
  private final Provider<UserStore> configStoreProvider;

  public UserRemoteStoreImpl_Factory(Provider<PassApi> passApiProvider,
      Provider<UserStore> configStoreProvider) {
    this.passApiProvider = passApiProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public UserRemoteStoreImpl get() {
    // Both providers are asked on every call, so each call yields a new store.
    return newInstance(passApiProvider.get(), configStoreProvider.get());
  }

  public static UserRemoteStoreImpl_Factory create(Provider<PassApi> passApiProvider,
      Provider<UserStore> configStoreProvider) {
    return new UserRemoteStoreImpl_Factory(passApiProvider, configStoreProvider);
  }

  // The API comes first and the UserStore second, matching the constructor.
  public static UserRemoteStoreImpl newInstance(PassApi passApi, UserStore configStore) {
    return new UserRemoteStoreImpl(passApi, configStore);
  }
}
