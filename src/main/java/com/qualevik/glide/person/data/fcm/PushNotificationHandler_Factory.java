/*
 * Dagger factory that builds a PushNotificationHandler from a Context provider. Each get() asks
 * the provider for the context and constructs a new handler with it, so nothing is cached in this
 * class.
 */
package com.qualevik.glide.person.data.fcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationHandler_Factory implements Factory<PushNotificationHandler> {
  private final Provider<Context> appContextProvider;

  public PushNotificationHandler_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PushNotificationHandler get() {
    return newInstance(appContextProvider.get());
  }

  public static PushNotificationHandler_Factory create(Provider<Context> appContextProvider) {
    return new PushNotificationHandler_Factory(appContextProvider);
  }

  public static PushNotificationHandler newInstance(Context appContext) {
    return new PushNotificationHandler(appContext);
  }
}
