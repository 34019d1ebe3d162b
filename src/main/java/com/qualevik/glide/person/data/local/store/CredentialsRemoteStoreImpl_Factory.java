/*
 * Dagger factory that builds a new CredentialsRemoteStoreImpl from a CredentialsApi provider on
 * every get call.
 */
package com.qualevik.glide.person.data.local.store;

import com.qualevik.glide.person.data.network.api.credentials.CredentialsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsRemoteStoreImpl_Factory implements Factory<CredentialsRemoteStoreImpl> {
  /**
   * Kept as a provider so the API object is requested only when a store is built, not when the
   * factory is created.
   */
  private final Provider<CredentialsApi> credentialsApiProvider;

  public CredentialsRemoteStoreImpl_Factory(Provider<CredentialsApi> credentialsApiProvider) {
    this.credentialsApiProvider = credentialsApiProvider;
  }

  @Override
  public CredentialsRemoteStoreImpl get() {
    return newInstance(credentialsApiProvider.get());
  }

  public static CredentialsRemoteStoreImpl_Factory create(
      Provider<CredentialsApi> credentialsApiProvider) {
    return new CredentialsRemoteStoreImpl_Factory(credentialsApiProvider);
  }

  /**
   * Static path for callers that already hold a CredentialsApi.
   */
  public static CredentialsRemoteStoreImpl newInstance(CredentialsApi credentialsApi) {
    return new CredentialsRemoteStoreImpl(credentialsApi);
  }
}
