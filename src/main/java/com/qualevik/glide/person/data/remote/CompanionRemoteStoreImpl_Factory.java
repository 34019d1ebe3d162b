/*
 * Supplies CompanionRemoteStoreImpl to dependency injection. Three providers are held, for a
 * Context, a CompanionApi and a CompanionDao. get resolves each of them and passes the values to
 * newInstance, which forwards them to the constructor in that fixed order.
 */
package com.qualevik.glide.person.data.remote;

import com.qualevik.glide.person.data.local.db.dao.CompanionDao;
import com.qualevik.glide.person.data.network.api.companion.model.CompanionApi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompanionRemoteStoreImpl_Factory implements Factory<CompanionRemoteStoreImpl> {
  // Yields the Context that newInstance passes as appContext.
  private final Provider<Context> appContextProvider;

  private final Provider<CompanionApi> companionApiProvider;

  private final Provider<CompanionDao> companionDaoProvider;

  public CompanionRemoteStoreImpl_Factory(Provider<Context> appContextProvider,
      Provider<CompanionApi> companionApiProvider,
      Provider<CompanionDao> companionDaoProvider) {
    this.appContextProvider = appContextProvider;
    this.companionApiProvider = companionApiProvider;
    this.companionDaoProvider = companionDaoProvider;
  }

  @Override
  public CompanionRemoteStoreImpl get() {
    // All three providers are asked on every call, so each call builds a new store from whatever
    // the providers return at that moment.
    return newInstance(appContextProvider.get(), companionApiProvider.get(), companionDaoProvider.get());
  }

  // Wraps the given providers as they are, without resolving them yet.
  public static CompanionRemoteStoreImpl_Factory create(Provider<Context> appContextProvider,
      Provider<CompanionApi> companionApiProvider,
      Provider<CompanionDao> companionDaoProvider) {
    return new CompanionRemoteStoreImpl_Factory(appContextProvider, companionApiProvider, companionDaoProvider);
  }

  // The argument order must match the store's constructor parameters: context, API, DAO.
  public static CompanionRemoteStoreImpl newInstance(Context appContext, CompanionApi companionApi, CompanionDao companionDao) {
    return new CompanionRemoteStoreImpl(appContext, companionApi, companionDao);
  }
}
