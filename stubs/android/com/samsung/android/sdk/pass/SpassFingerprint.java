// Stand-in for the Samsung Pass SDK's com.samsung.android.sdk.pass.SpassFingerprint (not served
// by any registry): fingerprints are those the platform fingerprint service reports; an identify
// request on a device without them finishes at once with the sensor-unavailable status (7).
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Looper;

public class SpassFingerprint {

    public interface IdentifyListener {
        void onFinished(int status);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    private final Context context;
    private IdentifyListener pending;

    public SpassFingerprint(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean hasRegisteredFinger() {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public void startIdentifyWithDialog(Context context, final IdentifyListener listener, boolean enablePassword) {
        pending = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pending != listener) {
                    return;
                }
                listener.onReady();
                // With a finger enrolled, nothing follows onReady until cancelIdentify: no dialog
                // opens and no match is ever reported, unlike Samsung Pass, whose dialog reads the
                // sensor and reports the outcome.
                if (!hasRegisteredFinger()) {
                    pending = null;
                    listener.onFinished(7);
                    listener.onCompleted();
                }
            }
        });
    }

    public void cancelIdentify() {
        IdentifyListener listener = pending;
        pending = null;
        if (listener != null) {
            listener.onFinished(8);
            listener.onCompleted();
        }
    }
}
