/*
 * Answers whether the device has a connected active network, and pushes connectivity changes to
 * listeners registered per LifecycleOwner. observe registers one default-network callback with the
 * system for each owner and stores it in a map, so that stopObserving can find it and unregister
 * it. Both methods are synchronized on the instance because they share that map. Every listener
 * call is posted to the main looper, whatever thread the system callback arrives on.
 */
package com.qualevik.glide.person.data.network.connection;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells whether the device has a connected network, and reports connectivity changes to observers
 * on the main thread.
 */
@Singleton
public class InternetConnectivityManager {

  /**
   * System service taken from the Application once, in the constructor; all queries and
   * registrations go through it.
   */
  private final ConnectivityManager connectivityManager;

  /**
   * Bound to the main looper, so every listener invocation runs on the main thread.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * At most one registered callback per owner. An entry stays until stopObserving is called for
   * that owner; nothing here watches the owner's lifecycle.
   */
  private final Map<LifecycleOwner, ConnectivityManager.NetworkCallback> callbacks = new HashMap<>();

  @Inject
  public InternetConnectivityManager(Application application) {
    this.connectivityManager =
        (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  public boolean isNetworkAvailable() {
    // getActiveNetworkInfo gives null when there is no active network, so that case reads as
    // offline.
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    return networkInfo != null && networkInfo.isConnected();
  }

  /**
   * Same answer as isNetworkAvailable; it does no reachability check of its own.
   */
  public boolean isNetworkOnline() {
    return isNetworkAvailable();
  }

  /**
   * The listener gets the current state at once, then every change until stopObserving is called
   * for the same owner. A second observe for an owner replaces its listener.
   */
  public synchronized void observe(LifecycleOwner owner, Function1<? super Boolean, Unit> listener) {
    // Drops and unregisters any earlier callback for this owner first, so a repeated observe never
    // leaves two callbacks firing for one owner.
    stopObserving(owner);
    ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
      @Override
      public void onAvailable(Network network) {
        mainHandler.post(() -> listener.invoke(true));
      }

      @Override
      public void onLost(Network network) {
        // Another network may still be active after one is lost, so the state is read again
        // instead of reporting false.
        mainHandler.post(() -> listener.invoke(isNetworkAvailable()));
      }
    };
    callbacks.put(owner, callback);
    connectivityManager.registerDefaultNetworkCallback(callback);
    // The state is read after registering, so a change in between is still delivered. The listener
    // may therefore see the same value twice, for example true from onAvailable and then true from
    // this post.
    boolean isConnected = isNetworkAvailable();
    mainHandler.post(() -> listener.invoke(isConnected));
  }

  public synchronized void stopObserving(LifecycleOwner owner) {
    // Unknown owners or repeated calls give null and do nothing.
    ConnectivityManager.NetworkCallback callback = callbacks.remove(owner);
    if (callback != null) {
      connectivityManager.unregisterNetworkCallback(callback);
    }
  }
}
