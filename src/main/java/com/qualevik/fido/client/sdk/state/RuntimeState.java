/*
 * Classifies the runtime as debugged, emulated or neither. The debugger check comes first, so an
 * emulator running a debuggable build reports "Debugger". The emulator test looks for known
 * emulator markers in the android.os.Build fields.
 */
package com.qualevik.fido.client.sdk.state;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;

/**
 * Whether the app runs under a debugger or on an emulator.
 */
public class RuntimeState {

    /**
     * "Debugger" when a debugger is attached or the app is debuggable, "Emulator" when the device
     * looks like an emulator, otherwise "None".
     */
    public static String getDebugState() {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger() || isDebuggable()) {
            return "Debugger";
        }
        if (isEmulator()) {
            return "Emulator";
        }
        return "None";
    }

    private static boolean isDebuggable() {
        // Without an SDK context the app cannot be judged, and it counts as not debuggable.
        if (SdkContext.getInstance().getContext() == null) {
            return false;
        }
        ApplicationInfo info = SdkContext.getInstance().getContext().getApplicationInfo();
        // FLAG_DEBUGGABLE is set for builds marked debuggable in their manifest.
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static boolean isEmulator() {
        // Any single marker is enough, except brand and device, which must both contain "generic".
        // PRODUCT must equal "google_sdk" exactly, while the other tests are substring matches.
        return contains(Build.FINGERPRINT, "generic")
                || contains(Build.FINGERPRINT, "emulator")
                || contains(Build.MODEL, "Emulator")
                || contains(Build.MODEL, "Android SDK built for")
                || contains(Build.MANUFACTURER, "Genymotion")
                || contains(Build.HARDWARE, "goldfish")
                || contains(Build.HARDWARE, "ranchu")
                || "google_sdk".equals(Build.PRODUCT)
                || contains(Build.PRODUCT, "sdk_gphone")
                || (contains(Build.BRAND, "generic") && contains(Build.DEVICE, "generic"));
    }

    /**
     * Build fields can be null, which counts as no match.
     */
    private static boolean contains(String value, String part) {
        return value != null && value.contains(part);
    }
}
