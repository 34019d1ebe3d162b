package com.qualevik.sdk.device.authenticator;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;

import com.qualevik.sdk.device.R;
import com.qualevik.sdk.device.util.DeviceInfo;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import java.security.Signature;

/**
 * Wrapper around the Samsung fingerprint API.
 */
public class SamsungAuthenticator extends Authenticator {

    /** SpassFingerprint related to the current authentication session. */
    protected SpassFingerprint spassFingerprint;
    /** Spass related to the current authentication session. */
    protected Spass spass;
    /** Callback based for authentication results. */
    private AuthenticatorListener listener;
    /** Verification context. */
    private Context context;

    /**
     * Constructor.
     * @param context The context to use.
     * @exception SsdkUnsupportedException is thrown if the Samsung framework is not supported or can't initilise the SSDK
     */
    public SamsungAuthenticator(Context context) throws SsdkUnsupportedException {
        this.context = context;

        // The SpassFingerprint is built before Spass.initialize, so a failed initialize throws out
        // of the constructor and no instance is created.
        spassFingerprint = new SpassFingerprint(context);
        spass = new Spass();
        spass.initialize(context);
    }

    /** Checks if the device can authenticate with the specific authenticator. */
    @Override
    public boolean isAvailable() {
        return spassFingerprint.hasRegisteredFinger();
    }

    /** Checks if the device supports fingerprint authentication. */
    @Override
    public boolean isSupported() {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            try {
                // When spass is null, this falls through and returns false.
                if (spass != null)
                    return spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT);
            } catch (Exception e) {
                DeviceInfo.log(e.getMessage());
                return false;
            }
        }
        return false;
    }

    /** Notifies listener of an error. */
    private void notifyError(int errorCode, int resourceId) {
        if (listener == null) {
            return;
        }
        String msg = null;
        // A resource id of 0 or less leaves the message null.
        if (resourceId > 0) {
            msg = context.getResources().getString(resourceId);
        }
        listener.onError(errorCode, msg);
    }

    /**
     * Execute the fingerprint authentication process.
     * @param signature Signature object (not used).
     * @param bundle Optional configuration object to set up additional features.
     * @param listener Listener for authentication events.
     */
    @Override
    public void authenticate(Signature signature, Bundle bundle, AuthenticatorListener listener) {
        // The listener is kept for the asynchronous IdentifyListener callbacks and replaced on
        // every call.
        this.listener = listener;

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            if (isAvailable()) {
                // The authenticating flag is set true only in onReady, not when this starts.
                spassFingerprint.startIdentifyWithDialog(context, identifyListener, false);
            } else {
                // Each error path reports onFailed before onError, through finishWithError.
                finishWithError(FingerprintManager.FINGERPRINT_ERROR_NO_FINGERPRINTS, R.string.error_no_prints);
            }
        } else {
            finishWithError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, R.string.error_hw_unavailable);
        }
    }

    /** Cancel the fingerprint authentication process. */
    @Override
    public void cancel() {
        try {
            spassFingerprint.cancelIdentify();
            if (android.os.Build.VERSION.SDK_INT < 21) {
                // Below API 21 no identify session was started, so the cancel is reported directly
                // with status code 8.
                notifyError(8, R.string.error_cancel);
            }
        } catch (Exception e) {
            DeviceInfo.log("Identify: Cancel: " + e.getMessage());
        }
    }

    /** Notifies a failed attempt followed by an error. */
    private void finishWithError(int errorCode, int resourceId) {
        if (listener != null) {
            listener.onFailed();
            String msg = null;
            if (resourceId > 0) {
                msg = context.getResources().getString(resourceId);
            }
            listener.onError(errorCode, msg);
        }
    }

    /** Implementation of the Fingerprint authentication callbacks. */
    protected SpassFingerprint.IdentifyListener identifyListener = new SpassFingerprint.IdentifyListener() {

        /** Identify process completed. */
        @Override
        public void onCompleted() {
            DeviceInfo.log("Identify: Complete");
        }

        /** Trigger of authentication process finished.
         * @param fingerPrintStatus Status of the fingerprint reader.
         */
        @Override
        public void onFinished(int fingerPrintStatus) {
            DeviceInfo.log("Identify: Finished: " + fingerPrintStatus);

            // This is cleared before the null-listener check, so the flag resets even when no
            // listener is set.
            setAuthenticating(false);

            if (listener == null) {
                return;
            }
            // Samsung Pass identify status codes
            switch (fingerPrintStatus) {
                // Both of these status codes are treated as success.
                case 0:
                case 100:
                    listener.onSucceeded();
                    break;
                case 4:
                    finishWithError(FingerprintManager.FINGERPRINT_ERROR_TIMEOUT, R.string.error_timeout);
                    break;
                case 51:
                    finishWithError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, R.string.error_lockout);
                    break;
                case 7:
                    finishWithError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, R.string.error_hw_unavailable);
                    break;
                case 8:
                case 13:
                    // User cancel statuses report only an error, with no failed attempt, unlike
                    // the other error cases.
                    notifyError(FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED, R.string.error_cancel);
                    break;
                case 12:
                    finishWithError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, R.string.error_unable_to_process);
                    break;
                default:
                    // Any unrecognised status is reported as a failed attempt followed by a cancel
                    // error.
                    finishWithError(FingerprintManager.FINGERPRINT_ERROR_CANCELED, R.string.error_cancel);
            }
        }

        /** The fingerprint reader is ready for identification. */
        @Override
        public void onReady() {
            DeviceInfo.log("Identify: Ready");
            // The flag becomes true only once the reader signals it is ready.
            setAuthenticating(true);
        }

        /**  The user has touched the fingerprint reader. */
        @Override
        public void onStarted() {
            DeviceInfo.log("Identify: User touched fingerprint sensor");
        }
    };
}
