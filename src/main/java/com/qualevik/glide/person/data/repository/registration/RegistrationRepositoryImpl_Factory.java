/*
 * Supplies RegistrationRepositoryImpl to dependency injection. get resolves a RegistrationApi and
 * a UserStore from their providers and passes both to newInstance, which calls the repository
 * constructor.
 */
package com.qualevik.glide.person.data.repository.registration;

import com.qualevik.glide.person.data.local.UserStore;
import com.qualevik.glide.person.data.network.api.registration.RegistrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepositoryImpl_Factory implements Factory<RegistrationRepositoryImpl> {
  private final Provider<RegistrationApi> registrationApiProvider;

  /**
   * Provider of the UserStore the repository writes to or reads from.
   */
  private final Provider<UserStore> userStoreProvider;

  public RegistrationRepositoryImpl_Factory(Provider<RegistrationApi> registrationApiProvider,
      Provider<UserStore> userStoreProvider) {
    this.registrationApiProvider = registrationApiProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public RegistrationRepositoryImpl get() {
    // A new repository is built on every call, from the providers' current values.
    return newInstance(registrationApiProvider.get(), userStoreProvider.get());
  }

  public static RegistrationRepositoryImpl_Factory create(Provider<RegistrationApi> registrationApiProvider,
      Provider<UserStore> userStoreProvider) {
    return new RegistrationRepositoryImpl_Factory(registrationApiProvider, userStoreProvider);
  }

  /**
   * API first, store second, matching the constructor's parameters.
   */
  public static RegistrationRepositoryImpl newInstance(RegistrationApi registrationApi, UserStore userStore) {
    return new RegistrationRepositoryImpl(registrationApi, userStore);
  }
}
