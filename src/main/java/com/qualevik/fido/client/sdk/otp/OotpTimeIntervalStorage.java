/*
 * Holds the OOTP time step, in seconds, in default storage under ootpTimeInterval, and caches it
 * in a static string after the first save or load.
 */
package com.qualevik.fido.client.sdk.otp;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.sdk.authenticator.data.StorageUtils;

public class OotpTimeIntervalStorage {
    private static String timeInterval;

    public static void saveTimeInterval(Bundle processingInfo) throws Exception {
        if (processingInfo != null) {
            // The value comes from the processingInfo entry ootpTimeStep; if that entry is
            // missing, the stored interval stays unchanged.
            String timeIntervalStr = processingInfo.getString("ootpTimeStep");
            if (timeIntervalStr != null) {
                StorageUtils.getDefaultStorage(SdkContext.getInstance().getContext())
                        .write("ootpTimeInterval", timeIntervalStr);
                OotpTimeIntervalStorage.timeInterval = timeIntervalStr;
            }
        }
    }

    public static int loadTimeInterval() throws Exception {

        if (timeInterval == null) {
            // Falls back to 60 seconds when nothing was saved.
            OotpTimeIntervalStorage.timeInterval = StorageUtils.getDefaultStorage(SdkContext.getInstance().getContext())
                    .read("ootpTimeInterval", "60");
        }

        // Parsed on every call; a non-numeric value throws NumberFormatException.
        return Integer.parseInt(OotpTimeIntervalStorage.timeInterval);
    }

    public static void clearTimeInterval() throws Exception {
        StorageUtils.getDefaultStorage(SdkContext.getInstance().getContext()).remove("ootpTimeInterval");
    }
}
