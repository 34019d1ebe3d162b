/*
 * Supplies DataDownloadViewModel instances that wrap a RequestUserData use case. Each get() call
 * fetches the use case from the stored provider and hands it to newInstance(), which calls the
 * view model constructor. create() is the static way to wrap a provider.
 */
package com.qualevik.glide.person.presentation.screens.home.account.datadownload;

import com.qualevik.glide.person.domain.user.usecase.RequestUserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataDownloadViewModel_Factory implements Factory<DataDownloadViewModel> {
  private final Provider<RequestUserData> requestUserDataProvider;

  public DataDownloadViewModel_Factory(Provider<RequestUserData> requestUserDataProvider) {
    this.requestUserDataProvider = requestUserDataProvider;
  }

  @Override
  public DataDownloadViewModel get() {
    // Each call does a new provider lookup, so whether two view models share one use case depends
    // only on how that provider is bound.
    return newInstance(requestUserDataProvider.get());
  }

  public static DataDownloadViewModel_Factory create(
      Provider<RequestUserData> requestUserDataProvider) {
    return new DataDownloadViewModel_Factory(requestUserDataProvider);
  }

  public static DataDownloadViewModel newInstance(RequestUserData requestUserData) {
    return new DataDownloadViewModel(requestUserData);
  }
}
