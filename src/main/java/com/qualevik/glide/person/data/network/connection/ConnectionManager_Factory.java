/*
 * Supplies ConnectionManager instances to Dagger. Each get() call pulls a Context from the held
 * Provider and hands it to newInstance, so every call builds a new ConnectionManager rather than
 * reusing one.
 */
package com.qualevik.glide.person.data.network.connection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  private final Provider<Context> contextProvider;

  public ConnectionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionManager get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the given Provider without reading it; the Context is only fetched when get() runs.
   */
  public static ConnectionManager_Factory create(Provider<Context> contextProvider) {
    return new ConnectionManager_Factory(contextProvider);
  }

  public static ConnectionManager newInstance(Context context) {
    return new ConnectionManager(context);
  }
}
