/*
 * Keeps one timestamp in the default shared preferences, so all instances in the app share one
 * schedule.
 */
package com.qualevik.sdk.crypto.cert;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * A check is due when the interval ("com.qualevik.sdk.revocationCheckInterval" in hours,
 * default 24) has passed since the last one; the time of the check is kept under
 * "revocation.check.time".
 */
public class RevocationTimer implements IRevocationTimer {

    private final Context context;

    public RevocationTimer(Context context) {
        this.context = context;
    }

    @Override
    public boolean isRevocationRequired(Bundle options) {
        long intervalHours = 24;
        if (options != null) {
            // The interval must be stored as an int, because getInt returns the default for values
            // of any other type.
            intervalHours = options.getInt("com.qualevik.sdk.revocationCheckInterval", 24);
        }
        long now = System.currentTimeMillis();
        long last = PreferenceManager.getDefaultSharedPreferences(context).getLong("revocation.check.time", 0);
        // At 24 hours the threshold is 86,400,000 ms. A missing timestamp reads as 0, so the first
        // call returns true, and a zero or negative interval makes every call true.
        if (now - last >= intervalHours * 60L * 60L * 1000L) {
            // A true result records now, so the next check waits a full interval; apply writes in
            // the background.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("revocation.check.time", now).apply();
            return true;
        }
        return false;
    }
}
