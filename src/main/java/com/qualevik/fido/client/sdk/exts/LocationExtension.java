/*
 * Adds the device location to requests when the store's location setting is true. Each call first
 * aligns LocationTracker's max age with the persisted update interval. It then reads latitude,
 * longitude and last fix time from the tracker singleton and formats them as "lat,lon,time".
 * LOCATION_UNAVAILABLE is sent instead if any value still holds its no-fix sentinel. It returns
 * null when the setting is off.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.log.SdkLogger;

public class LocationExtension implements ExtensionProvider {
    private static String UNAVAILABLE_VALUE = "LOCATION_UNAVAILABLE";

    ExtensionStore extensionManager;

    public LocationExtension() {
        extensionManager = ExtensionDispatcher.getHandler();
    }

    @Override
    public Bundle getBundle(AuthRequest authRequest) {
        // Runs before the enabled check, so an unparsable persisted interval throws even when
        // location reporting is off.
        updateLocationInterval();

        String isLocation = extensionManager.getStringOrDefault("com.qualevik.sdk.location", "false");

        if (Boolean.parseBoolean(isLocation)) {
            String locationValue = UNAVAILABLE_VALUE;
            double latitude = LocationTracker.getInstance().getLatitude();
            double longitude = LocationTracker.getInstance().getLongitude();
            long timeTaken = LocationTracker.getInstance().getLastLocationTime();
            // Float.MAX_VALUE widens exactly to double, so unset coordinates compare equal; for
            // example 51.5, -0.12 and time 123456 become "51.5,-0.12,123456".
            if (latitude != Float.MAX_VALUE && longitude != Float.MAX_VALUE && timeTaken != Long.MIN_VALUE) {
                locationValue = latitude + "," + longitude + "," + timeTaken;
            }
            Bundle extBundle = new Bundle();
            extBundle.putString("com.qualevik.sdk.response.location", locationValue);

            return extBundle;
        } else {
            return null;
        }
    }

    protected void updateLocationInterval() {
        int oldInterval = LocationTracker.getInstance().getMaxAge();
        String intervalStr = extensionManager.getPersistedString("com.qualevik.sdk.location.updateTime", null);
        // 15000 applies only when nothing is persisted; a value such as "15s" is logged and
        // rethrown as a RuntimeException rather than falling back to the default.
        int updateInterval = 15000;
        if ( intervalStr != null ) {
            try {
                updateInterval = Integer.parseInt(intervalStr);
            } catch (Exception e) {
                String errMsg = "Invalid location update timespan: ";
                SdkLogger.error(errMsg + intervalStr);
                throw new RuntimeException(errMsg + intervalStr, e);
            }
        }

        // setMaxAge is called only on a change, so repeated requests with an unchanged interval
        // leave the tracker untouched.
        if ( oldInterval != updateInterval ) {
            LocationTracker.getInstance().setMaxAge(updateInterval);
        }
    }

}
