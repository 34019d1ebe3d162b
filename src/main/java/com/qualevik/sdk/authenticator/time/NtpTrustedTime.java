package com.qualevik.sdk.authenticator.time;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

/**
 * {@link TrustedTime} that connects with a remote NTP server as its trusted
 * time source.
 *
 */
public class NtpTrustedTime implements TrustedTime {

    // Singleton instance, created on the first call to getInstance(Context, Bundle), and its context.
    private static NtpTrustedTime instance;
    private static Context appContext;

    public static final String PARAM_NTP_SERVER = "com.qualevik.sdk.ntp.server";
    public static final String PARAM_NTP_TIMEOUT = "com.qualevik.sdk.ntp.timeout";

    public static final String DEFAULT_NTP_SERVER = "2.android.pool.ntp.org";
    public static final long DEFAULT_NTP_TIMEOUT = 5000L;

    /**
     * Callbacks are posted to the thread that created the instance, which must have a Looper.
     */
    private Handler handler = new Handler();

    private boolean hasCachedTime;
    private long cachedNtpTime;
    private long cachedNtpTimeReference;
    private long cacheCertaintyMillis;

    private final long ntpTimeout;
    private final String ntpServer;

    private ConnectivityManager connectivityManager;

    private NtpTrustedTime(String server, long timeout) {
        ntpServer = server;
        ntpTimeout = timeout;
    }

    /**
     * Returns the shared instance, creating it on first use. The server address is read from
     * {@link #PARAM_NTP_SERVER} (default is <code>"2.android.pool.ntp.org"</code>).
     * The timeout value (in milliseconds) is read from
     * {@link #PARAM_NTP_TIMEOUT} (default is 5000).
     *
     * @param context the context used to look up connectivity
     * @param config optional configuration values
     * @return an initialized instance
     */
    public static synchronized NtpTrustedTime getInstance(Context context, Bundle config) {
        // Only the first call's context and config take effect; later calls return the existing
        // instance unchanged.
        if (instance == null) {
            context.getResources();
            context.getContentResolver();

            final long timeout;
            String server = null;

            if(config != null){
                server = config.getString(PARAM_NTP_SERVER, null);
            }

            if(config != null){
                timeout = config.getLong(PARAM_NTP_TIMEOUT, DEFAULT_NTP_TIMEOUT);
            }else{
                timeout = DEFAULT_NTP_TIMEOUT;
            }

            final String serverName = server != null ? server : DEFAULT_NTP_SERVER;
            instance = new NtpTrustedTime(serverName, timeout);
            appContext = context;
        }
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        // Throws until the first successful refresh.
        if (!hasCachedTime) throw new IllegalStateException("Missing authoritative time source");

        // NTP time at the last sync plus the time elapsed since then. Synced at 1,000,000 ms and
        // read 2,500 ms later, it returns 1,002,500. This is unaffected by changes to the device
        // clock.
        return cachedNtpTime + getCacheAge();
    }

    @Override
    public long getCacheAge() {
        if (hasCachedTime) {
            return SystemClock.elapsedRealtime() - cachedNtpTimeReference;
        } else {
            // Long.MAX_VALUE signals that no time has been cached, so any age limit treats it as
            // stale.
            return Long.MAX_VALUE;
        }
    }

    @Override
    public boolean hasCache() {
        return hasCachedTime;
    }

    @Override
    public long getCacheCertainty() {
        if (hasCachedTime) {
            // Half the round trip, so an 80 ms round trip gives 40 ms.
            return cacheCertaintyMillis;
        } else {
            return Long.MAX_VALUE;
        }
    }

    public long getCachedNtpTime() {
        return cachedNtpTime;
    }

    public long getCachedNtpTimeReference() {
        return cachedNtpTimeReference;
    }

    /**
     * Returns null until getInstance(Context, Bundle) has run.
     */
    public static synchronized NtpTrustedTime getInstance(){
        return instance;
    }

    /**
     * Refresh trusted time asynchronously and notify the callback when refresh is complete.
     */
    @Override
    public void forceRefresh(final RefreshCallback refreshCallback){
        // The network request runs on a new thread, and the result is posted back to the handler
        // thread.
        new Thread(new Runnable(){
            @Override
            public void run() {
                final boolean refreshSuccess = forceRefresh();

                handler.post(new Runnable(){
                    @Override
                    public void run() {
                        if(refreshCallback != null) refreshCallback.onRefreshComplete(refreshSuccess);
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean forceRefresh() {
        boolean ret = true;

        if (TextUtils.isEmpty(ntpServer)) {
            // missing server, so no trusted time available
            return false;
        }

        // The connectivity manager is fetched once from the stored context.
        synchronized(this) {
            if (this.connectivityManager == null) {
                this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
        }

        NetworkInfo networkInfo = this.connectivityManager == null ? null : this.connectivityManager.getActiveNetworkInfo();

        // Without an active connection this returns false and keeps any existing cached time.
        if ((networkInfo == null) || !networkInfo.isConnected()) {
            return false;
        }

        final SntpClient client = new SntpClient();
        // The timeout is narrowed to an int of milliseconds. On failure the previous cached values
        // are kept.
        if (client.requestTime(ntpServer, (int)ntpTimeout)) {
            hasCachedTime = true;
            cachedNtpTime = client.getNtpTime();
            cachedNtpTimeReference = client.getNtpTimeReference();
            cacheCertaintyMillis = client.getRoundTripTime() / 2;
        } else {
            ret = false;
        }

        return ret;
    }
}
