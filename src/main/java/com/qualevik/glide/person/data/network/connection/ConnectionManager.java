/*
 * Injectable InternetConnectivityManager whose constructor turns any injected Context into the
 * parent's Application.
 */
package com.qualevik.glide.person.data.network.connection;

import android.app.Application;
import android.content.Context;

import javax.inject.Inject;

/**
 * The connectivity manager under the name some screens inject; it works as
 * InternetConnectivityManager does.
 */
public class ConnectionManager extends InternetConnectivityManager {

  @Inject
  public ConnectionManager(Context context) {
    // Throws ClassCastException if the application context isn't an Application.
    super((Application) context.getApplicationContext());
  }
}
