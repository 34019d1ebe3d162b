// Stand-in for the Samsung Pass SDK's com.samsung.android.sdk.pass.Spass (not served by any
// registry): the framework is present only on a Samsung device, and the fingerprint feature only
// where the device has a fingerprint reader.
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spass {
    public static final int DEVICE_FINGERPRINT = 0;

    private Context context;

    public void initialize(Context context) throws SsdkUnsupportedException {
        if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            throw new SsdkUnsupportedException("Samsung Pass is not available on this device", SsdkUnsupportedException.VENDOR_NOT_SUPPORTED);
        }
        this.context = context;
    }

    public boolean isFeatureEnabled(int feature) {
        if (context == null) {
            throw new IllegalStateException("Spass is not initialized");
        }
        return feature == DEVICE_FINGERPRINT
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }
}
