/*
 * Contract for a refreshable time source with a cache: refresh reports success either directly or
 * through a callback, and the cache's age and certainty can be queried.
 */
package com.qualevik.sdk.authenticator.time;

/**
 * A source of time that can be trusted more than the device clock.
 */
public interface TrustedTime {

    boolean forceRefresh();

    void forceRefresh(RefreshCallback refreshCallback);

    boolean hasCache();

    long getCacheAge();

    long getCacheCertainty();

    long currentTimeMillis();

    interface RefreshCallback {
        void onRefreshComplete(boolean success);
    }
}
