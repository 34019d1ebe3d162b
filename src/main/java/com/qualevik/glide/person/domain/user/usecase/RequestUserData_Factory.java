/*
 * Supplies RequestUserData objects to dependency injection from a UserRemoteStore provider that is
 * queried anew on each get() call. Every call goes through newInstance, which constructs a new
 * RequestUserData, so no RequestUserData is reused between calls.
 */
package com.qualevik.glide.person.domain.user.usecase;

import com.qualevik.glide.person.domain.user.UserRemoteStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestUserData_Factory implements Factory<RequestUserData> {
  private final Provider<UserRemoteStore> userRemoteStoreProvider;

  public RequestUserData_Factory(Provider<UserRemoteStore> userRemoteStoreProvider) {
    this.userRemoteStoreProvider = userRemoteStoreProvider;
  }

  @Override
  public RequestUserData get() {
    return newInstance(userRemoteStoreProvider.get());
  }

  public static RequestUserData_Factory create(Provider<UserRemoteStore> userRemoteStoreProvider) {
    return new RequestUserData_Factory(userRemoteStoreProvider);
  }

  public static RequestUserData newInstance(UserRemoteStore userRemoteStore) {
    return new RequestUserData(userRemoteStore);
  }
}
