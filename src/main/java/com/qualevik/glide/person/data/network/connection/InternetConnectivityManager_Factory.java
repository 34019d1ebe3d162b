/*
 * Supplies InternetConnectivityManager to dependency injection. get takes an Application from the
 * provider and hands it to newInstance, which calls the injected constructor.
 */
package com.qualevik.glide.person.data.network.connection;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternetConnectivityManager_Factory implements Factory<InternetConnectivityManager> {
  private final Provider<Application> applicationProvider;

  public InternetConnectivityManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InternetConnectivityManager get() {
    // Builds a new instance on every call; nothing in this class keeps one shared instance.
    return newInstance(applicationProvider.get());
  }

  public static InternetConnectivityManager_Factory create(
      Provider<Application> applicationProvider) {
    return new InternetConnectivityManager_Factory(applicationProvider);
  }

  // Static, so a caller that already holds an Application can build the manager without a
  // provider.
  public static InternetConnectivityManager newInstance(Application application) {
    return new InternetConnectivityManager(application);
  }
}
