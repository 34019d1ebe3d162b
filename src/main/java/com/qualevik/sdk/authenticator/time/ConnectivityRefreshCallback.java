/*
 * Receives the result of the asynchronous trusted-time fetch started by ConnectivityChangeReceiver
 * and always clears its fetch-in-progress flag. On success it stores a new single-thread scheduled
 * executor on the receiver that refreshes at the configured delay. On failure it resets the
 * receiver's connected flag.
 */
package com.qualevik.sdk.authenticator.time;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class ConnectivityRefreshCallback implements TrustedTime.RefreshCallback {

    final ConnectivityChangeReceiver receiver;
    final Context context;

    ConnectivityRefreshCallback(ConnectivityChangeReceiver receiver, Context context){
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onRefreshComplete(boolean success){
        receiver.fetchInProgress = false;
        Log.v("connex", "NTP trusted time fetch attempt complete. Success: " + success);
        if(success) {
            // Start refresh thread
            long refreshDelay;
            if(receiver.config != null){
                refreshDelay = receiver.config.getLong(ConnectivityChangeReceiver.PARAM_NTP_CHECK_DELAY, ConnectivityChangeReceiver.DEFAULT_NTP_CHECK_DELAY);
            }else{
                refreshDelay = ConnectivityChangeReceiver.DEFAULT_NTP_CHECK_DELAY;
            }
            Log.v("connex", "Start refresh service");

            receiver.refreshService = Executors.newSingleThreadScheduledExecutor();
            // The delay is in seconds and the first run waits one full delay; the default 18000
            // gives a refresh every five hours.
            receiver.refreshService.scheduleAtFixedRate(new RefreshRunnable(this), refreshDelay, refreshDelay, TimeUnit.SECONDS);
        } else {
            // Without trusted time, the next "connected" broadcast fetches again.
            receiver.connected = false;
        }
    }
}
