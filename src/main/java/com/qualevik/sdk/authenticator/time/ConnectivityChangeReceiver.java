package com.qualevik.sdk.authenticator.time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Watches connectivity broadcasts. When connectivity returns, it fetches NTP time once; after a
 * successful fetch the callback starts periodic refreshes.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    public static final String PARAM_NTP_CHECK_DELAY = "com.qualevik.sdk.ntp.check.delay";

    /**
     * Default delay in seconds before a refetch of the NTP-based trusted time.
     */
    public static final long DEFAULT_NTP_CHECK_DELAY = 18000L;

    ScheduledExecutorService refreshService;
    Bundle config;
    boolean fetchInProgress;

    boolean connected;

    public ConnectivityChangeReceiver(Bundle config){
        this.config = config;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle extras = intent.getExtras();

        if(extras != null) {
            for (String key : extras.keySet()) {
                Log.v("connex", "key [" + key + "]: " +
                        extras.get(key));
            }
        } else {
            Log.v("connex", "no extras");
        }

        // A broadcast without extras is treated as connected. Losing connectivity stops the
        // periodic refresh service.
        if ((extras != null) && extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            Log.v("connex", "We have no connectivity!");

            connected = false;
            if (refreshService != null) {
                Log.v("connex", "Shutdown refresh service");
                refreshService.shutdown();
            }
        } else {
            Log.v("connex", "We have connectivity!");
            // A fetch starts only on a change from unconnected and only when no fetch is pending,
            // so repeated "connected" broadcasts start no extra fetches. connected starts false,
            // so the first such broadcast fetches; a failed fetch sets it false again, so the next
            // one fetches again.
            if ((!connected) && (!fetchInProgress)) {
                connected = true;
                fetchInProgress = true;
                Log.v("connex", "Previously unconnected. Fetch NTP trusted time.");
                NtpTrustedTime.getInstance(context, config).forceRefresh(new ConnectivityRefreshCallback(this, context));
            }
        }
    }
}
