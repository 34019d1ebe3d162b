package com.qualevik.fido.client.sdk.exts;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.qualevik.fido.client.sdk.core.ILocationListener;

/**
 * Tracks the location of the device using the GPS and/or Network providers.
 * Implemented as a singleton so a single request to start tracking can be made.
 */

public class LocationTracker {

    /**
     * Lazily created in getInstance without synchronisation, so the single-instance guarantee
     * holds only when getInstance is first called from one thread.
     */
    private static LocationTracker instance;

    private LocationManager locationManager;
    private Location lastLocation = null;
    private LocationListener locationListener = null;
    private boolean running = false;
    private boolean hasFix = false;
    private Object lock = new Object();
    /**
     * Window in ms used by isBetterLocation: a fix newer by more than this always replaces the
     * held one, one older by more than this never does.
     */
    private int maxAge = 15000;
    /**
     * Held until the first fix arrives, then notified once on the main thread and cleared.
     */
    private ILocationListener pendingListener = null;

    /**
     * Only one instance of this class is ever created
     */
    private LocationTracker() {
        locationListener = new LocationUpdateListener();
    }

    /**
     * Notifies the listener of a live reading
     */
    private void notifyListener() {
        if (pendingListener != null) {
            // Posts to the main looper so the callback runs on the UI thread whichever thread
            // produced the fix.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    ILocationListener listener = pendingListener;
                    if (listener != null) {
                        listener.onLocationServiceLive();
                    }
                    // Cleared after the call so a listener is notified at most once; a later start
                    // without a fix registers a new one.
                    pendingListener = null;
                }
            });
        }
    }

    /**
     * Returns the time of the last location reading
     * @return The time in MILLIS or Long.MIN_VALUE if not available
     */
    public long getLastLocationTime() {
        // Long.MIN_VALUE marks no reading, so an age computed as now minus this overflows instead
        // of going negative; check for it first.
        return lastLocation != null ? lastLocation.getTime() : Long.MIN_VALUE;
    }

    /**
     * Maximum location age in ms.
     * @return The current max age
     */
    public int getMaxAge() {
        synchronized (lock) {
            return maxAge;
        }
    }

    public double getLatitude() {
        // Float.MAX_VALUE, widened to double, marks no reading since it lies outside any valid
        // latitude.
        return lastLocation != null ? lastLocation.getLatitude() : Float.MAX_VALUE;
    }

    public double getLongitude() {
        // Float.MAX_VALUE marks no reading; it lies outside any valid longitude.
        return lastLocation != null ? lastLocation.getLongitude() : Float.MAX_VALUE;
    }

    /**
     * Maximum location age in ms.
     * @param val Max age in ms
     */
    public void setMaxAge(int val) {
        synchronized (lock) {
            maxAge = val;
        }
    }

    /**
     * Returns the single instance of this class
     * @return The initalised LocationTracker instance
     */
    public static LocationTracker getInstance() {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }

    /**
     * Attemps to start location tracking.  If location fix obtained and listener not null, the
     * listener is notified very quickly.
     * @param context Application running the SDK
     * @param listener The listener to notify when location tracking started
     * @return True if tracking started successfully.  Will return true if tracking already running
     */
    public synchronized boolean start(Context context, ILocationListener listener) {
        // A second start never re-registers providers; it only answers the listener now if a fix
        // exists, otherwise keeps it for the first fix.
        if (running == true) {
            if (listener != null) {
                if (hasFix == true) {
                    listener.onLocationServiceLive();
                } else {
                    // Replaces any listener already waiting, so only the latest caller is
                    // notified.
                    pendingListener = listener;
                }
            }
            return true;
        }

        try {
            locationManager =
                    (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            // Either permission lets the network provider run; GPS is added below only with fine
            // permission.
            if ((ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                    (ActivityCompat.checkSelfPermission(
                            context, Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED)) {

                int providers = 0;

                if (locationManager != null) {

                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                0,
                                0,
                                locationListener,
                                Looper.getMainLooper());
                        providers++;
                    }

                    // GPS needs fine location, so with coarse permission alone only the network
                    // provider is used.
                    if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {

                        locationManager.
                                requestLocationUpdates(
                                    LocationManager.GPS_PROVIDER,
                                    0,
                                    0,
                                    locationListener,
                                    Looper.getMainLooper());
                        providers++;
                    }
                    // Tracking counts as running only if at least one provider accepted the
                    // request; with none, start returns false.
                    if (providers == 0) {
                        running = false;
                    } else {
                        running = true;
                        if ((listener != null) && (running == true)) {
                            pendingListener = listener;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException from requestLocationUpdates, is logged and
            // start returns the current running flag.
            Log.e("s",e.getMessage());
        }
        return running;
    }

    /**
     * Stops location tracking
     * @param context Context used for the location permission check
     */
    public synchronized void stop(Context context) {
        // Nothing was registered if start never reached the location manager.
        if (locationListener == null) return;
        if (locationManager == null) return;
        // Without either permission nothing is removed and tracking stays marked running.
        if (ActivityCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.removeUpdates(locationListener);
            pendingListener = null;
            running = false;
            hasFix = false;
        }
    }

    /**
     * Determines if the new location is better than the previous one.
     * Better mean more accurate or more timely.
     * @param location The Location obtained from the last reading
     * @return True if the new location is a better reading than the previous one
     */
    protected boolean isBetterLocation(Location location) {

        if (lastLocation == null) {
            // A new location is always better than no location
            return true;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - lastLocation.getTime();
        boolean maxAgeExceeded;
        boolean isSignificantlyOlder;
        synchronized (lock) {
            // Read under the lock because setMaxAge may change maxAge from another thread.
            maxAgeExceeded = timeDelta > maxAge;
            isSignificantlyOlder = timeDelta < -maxAge;
        }

        boolean isNewer = timeDelta > 0;

        // If the new location is newer than the current one by more than the max age, use it
        if (maxAgeExceeded) {
            return true;
            // If the new location is older than the current one by more than the max age, it is worse
        } else if (isSignificantlyOlder) {
            return false;
        }

        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int) (location.getAccuracy() - lastLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        // A loss of over 200 m, e.g. 260 m against 50 m, rejects a newer fix even from the same
        // provider.
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        boolean isFromSameProvider = isSameProvider(location.getProvider(), this.lastLocation.getProvider());

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    /**
     *
     * @param provider1 Provider 1 to compare
     * @param provider2 Provider 2 to compare
     * @return True if both providers are null or provider1 equals provider2
     */
    private boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * Listener notified of location updates, checks if returned location is better
     * than currently held as the last location
     */
    private class LocationUpdateListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (isBetterLocation(location)) {
                // The fix is replaced here on the main looper thread without the lock, while the
                // getters read it from any thread.
                lastLocation = location;
                // Only the first accepted fix after start or stop triggers the notification.
                if (hasFix == false) {
                    hasFix = true;
                    notifyListener();
                }
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
        }

    }
}
