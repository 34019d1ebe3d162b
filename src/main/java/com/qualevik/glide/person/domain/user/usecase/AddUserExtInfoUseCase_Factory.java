/*
 * Supplies AddUserExtInfoUseCase objects to dependency injection from a single UserRemoteStore
 * provider. The provider is stored by create() or the constructor and is only queried inside
 * get(), which then builds a new use case through newInstance. newInstance is the one path to the
 * constructor and may be called directly with a store.
 */
package com.qualevik.glide.person.domain.user.usecase;

import com.qualevik.glide.person.domain.user.UserRemoteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUserExtInfoUseCase_Factory implements Factory<AddUserExtInfoUseCase> {
  private final Provider<UserRemoteStore> userRemoteStoreProvider;

  public AddUserExtInfoUseCase_Factory(Provider<UserRemoteStore> userRemoteStoreProvider) {
    this.userRemoteStoreProvider = userRemoteStoreProvider;
  }

  @Override
  public AddUserExtInfoUseCase get() {
    return newInstance(userRemoteStoreProvider.get());
  }

  public static AddUserExtInfoUseCase_Factory create(
      Provider<UserRemoteStore> userRemoteStoreProvider) {
    return new AddUserExtInfoUseCase_Factory(userRemoteStoreProvider);
  }

  public static AddUserExtInfoUseCase newInstance(UserRemoteStore userRemoteStore) {
    return new AddUserExtInfoUseCase(userRemoteStore);
  }
}
