/*
 * Supplies PublicRemoteStoreImpl to dependency injection. get resolves the PublicApi provider and
 * passes the result to newInstance, which calls the constructor.
 */
package com.qualevik.glide.person.data.remote;

import com.qualevik.glide.person.data.network.api.glide.PublicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PublicRemoteStoreImpl_Factory implements Factory<PublicRemoteStoreImpl> {
  private final Provider<PublicApi> publicApiProvider;

  public PublicRemoteStoreImpl_Factory(Provider<PublicApi> publicApiProvider) {
    this.publicApiProvider = publicApiProvider;
  }

  @Override
  public PublicRemoteStoreImpl get() {
    // Builds a new store on every call.
    return newInstance(publicApiProvider.get());
  }

  public static PublicRemoteStoreImpl_Factory create(Provider<PublicApi> publicApiProvider) {
    return new PublicRemoteStoreImpl_Factory(publicApiProvider);
  }

  // Usable directly when a PublicApi is already at hand.
  public static PublicRemoteStoreImpl newInstance(PublicApi publicApi) {
    return new PublicRemoteStoreImpl(publicApi);
  }
}
