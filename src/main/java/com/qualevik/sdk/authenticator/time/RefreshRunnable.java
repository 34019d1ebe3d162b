/*
 * Runs on the refresh executor and refreshes synchronously; the result is ignored, so a failed
 * refresh leaves the cached time unchanged.
 */
package com.qualevik.sdk.authenticator.time;

import android.util.Log;

class RefreshRunnable implements Runnable {

    final ConnectivityRefreshCallback callback;

    RefreshRunnable(ConnectivityRefreshCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.v("connex", "Force refresh");
        NtpTrustedTime.getInstance(callback.context, callback.receiver.config).forceRefresh();
    }
}
