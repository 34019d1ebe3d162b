/*
 * Drives a fingerprint capture. beginCapture stores the listener and lifecycle owner, and
 * startFingerprintAuthentication then either completes at once (silent registration or biometry
 * access) or shows an IXABiometricFactor prompt whose results arrive in FingerprintAuthHandler. A
 * rejected fingerprint goes through recordAttemptFailure, which counts and reports the attempt,
 * while prompt errors go through endCaptureWithFailure, which maps codes to text via
 * getErrorMessage. Success clears the stored counter and passes the lock check in completeCapture.
 * The title, subtitle, description and confirmation setters must be called before a capture
 * starts, because those values are read only when the prompt is built.
 */
package com.qualevik.sdk.authenticator.controller.impl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.GlobalAuthAttempts;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseClientCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.ClientLockingProtocol;
import com.qualevik.sdk.authenticator.controller.FingerprintCaptureControllerProtocol;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.device.IXAAuthenticationHandler;
import com.qualevik.sdk.device.IXABiometricFactor;
import com.qualevik.sdk.device.IXAFactor;

public class FingerprintCaptureController extends BaseClientCaptureController implements FingerprintCaptureControllerProtocol
{
    /**
     * Static, so every instance shares it. Each beginCapture overwrites it, and the handler reads
     * it only when a callback fires, so starting a capture on another instance redirects the
     * callbacks of an earlier one.
     */
    public static CaptureCompleteListener captureListener = null;
    /**
     * Also static and overwritten by every beginCapture; the prompt itself is given the method
     * argument, not this field.
     */
    public static LifecycleOwner lifecycleOwner = null;
    /**
     * beginCapture sets it back to false; cancelCapture or a cancel code in onAuthenticationFailed
     * sets it to true. endCaptureWithFailure reads it to decide whether a cancel is reported.
     */
    private boolean cancelled = false;
    private String title;
    private String subTitle;
    private String description;
    /**
     * Handed to the prompt unchanged, and stays true until setConfirmationRequired is called.
     */
    private boolean confirmationRequired = true;
    /**
     * Counts rejected fingerprints for this instance. Only recordAttemptFailure with
     * capturefailure false raises it, and nothing here resets it, beginCapture included.
     */
    private int attemptCount;

    private class FingerprintAuthHandler implements IXAAuthenticationHandler
    {
        @Override
        public void onAuthenticationAttempt(int count)
        {
            Log.d("ff2", "onAuthenticationAttempt("+count+")");
            // A rejected fingerprint counts as one attempt and is reported with errorCode 0; the
            // count supplied by the prompt is only logged.
            recordAttemptFailure(false, 0);
        }

        @Override
        public void onAuthenticationComplete(byte[] signedChallenge)
        {
            Log.d("ff2", "onAuthenticationComplete()");
            // Removes the stored attempt counter under the same key getCounterStorageId returns,
            // before completeCapture applies its lock check.
            SharedPreference.remove(getContext(), "PREFS_DAON_FingerprintCounter");
            completeCapture(captureListener);
        }

        @Override
        public void onAuthenticationFailed(int reason, CharSequence helpString)
        {
            Log.d("ff2", "onAuthenticationFailed("+reason+", "+helpString+")");

            // 5 and 10 are cancel codes
            if ((reason == ErrorCodes.ERROR_CANCELED) || (reason == 10))
            {
                if ((reason == ErrorCodes.ERROR_CANCELED) || (reason == 10))
                {
                    cancelled = true;
                }
            }

            // Every failure, cancel or not, goes here; for the cancel codes, the flag set just
            // above makes endCaptureWithFailure report it.
            endCaptureWithFailure(reason);
        }
    }

    private boolean isSilentRegistration() {
        // True only when either extension is set and a key is present; without a key the prompt
        // path runs even if silent mode is requested.
        return (getBooleanExtension("silent.registration", false) || getBooleanExtension("silent", false)) && (getKey() != null);
    }

    @Override
    public void initialize(Context context, Bundle extensions) {
        super.initialize(context, extensions);
    }

    @Override
    public void startCapture(FragmentActivity activity, CaptureCompleteListener listener) {
        beginCapture(listener, activity);
    }

    @Override
    public void startCapture(Fragment fragment, CaptureCompleteListener listener) {
        beginCapture(listener, fragment);
    }

    @Override
    public void cancelCapture() {
        Log.d("ff2", "cancelCapture()");

        checkIfStarted();

        // Only the flag changes; a prompt already showing is left to end through its own callback.
        cancelled = true;
    }

    @Override
    public void stopCapture() {
        Log.d("ff2", "stopCapture()");
    }

    @Override
    public void completeCapture(CaptureCompleteListener listener) {
        // With locking on, a successful match still does not complete while the lock state is
        // anything but UNLOCKED; the listener gets the lock notice instead of the result.
        if (isLockingEnabled()) {
            ClientLockingProtocol.LockInfo lockInfo = getLockInfo();
            if (lockInfo.getState() != Authenticator.Lock.UNLOCKED) {
                notifyListenerThatAuthenticatorIsLocked(lockInfo, listener);
                return;
            }
        }
        super.completeCapture(listener);
    }

    @Override
    public void completeCaptureWithError(AuthenticatorError error) {
        Log.d("ff2", "completeCaptureWithError("+error+")");

        checkIfStarted();

        // A caller-supplied error goes straight to the base captureFailed without passing through
        // the attempt counting in recordAttemptFailure.
        captureFailed(error.getCode(), error.getMessage());
    }

    @Override
    protected String getCounterStorageId() {
        return "PREFS_DAON_FingerprintCounter";
    }

    @Override
    protected void notifyListenerOfFailedAttempt(AuthenticatorError error, Bundle responseExtension, ClientLockingProtocol.LockInfo lockInfo, CaptureCompleteListener listener) {
        super.notifyListenerOfFailedAttempt(error, responseExtension, lockInfo, listener);
    }

    @Override
    protected boolean isNotifyListenerOfClientCaptureComplete() {
        // The client is not notified of client capture completion when biometry access is set.
        return !getBooleanExtension("access.biometry", false);
    }

    @Override
    public int getCurrentAttempt() {
        if (isLockingEnabled()) {
            return super.getCurrentAttempt();
        }
        // Without locking, the current attempt is attemptCount plus one: before any failure it
        // returns 1, and after two rejected fingerprints it returns 3. With locking, the base
        // class supplies the number.
        return attemptCount + 1;
    }

    @Override
    protected void createAuthenticatorKeys(SecureKeyStore secureKeyStore, String keyId, Bundle options) throws Exception {
        int keyPolicy = 0;

        // The policy starts from one of two base values chosen by enrollment.invalidate (default
        // true), and access.biometry ORs in 8, so the result is 84 | 8 = 92 or 20 | 8 = 28.
        boolean invalidate = getBooleanExtension("enrollment.invalidate", true);
        if (invalidate) {
            keyPolicy = 84;
        }
        else {
            keyPolicy = 20;
        }

        boolean requireBiometry = getBooleanExtension("access.biometry", false);
        if (requireBiometry) {
            keyPolicy = keyPolicy | 8;
        }

        // The constructed IXAFactor is not stored; the key id, policy and options go only to its
        // constructor.
        new IXAFactor(getContext(), keyId, keyPolicy, options);
    }

    /**
     * Codes 1001 to 1009 and the listed small codes map to string resources. 5 and 10 share the
     * cancel text, 1 and 12 share the hardware text, and 1001 and 11 share the no-prints text. Any
     * unlisted code, including 0, falls back to the cancel text.
     */
    public String getErrorMessage(int errorCode)
    {
        String errMsg = null;

        switch (errorCode) {
            case 1001:
                errMsg = getContext().getString(R.string.error_no_prints);
                break;
            case 1002:
                errMsg = getContext().getString(R.string.error_device_lock_disabled);
                break;
            case 1003:
                errMsg = getContext().getString(R.string.error_no_private_key);
                break;
            case 1004:
                errMsg = getContext().getString(R.string.error_no_challenge);
                break;
            case 1005:
                errMsg = getContext().getString(R.string.error_no_keys);
                break;
            case 1006:
                errMsg = getContext().getString(R.string.error_sign);
                break;
            case 1007:
                errMsg = getContext().getString(R.string.error_keys_invalidated);
                break;
            case 1008:
                errMsg = getContext().getString(R.string.error_user_not_authenticated);
                break;
            case 1009:
                errMsg = getContext().getString(R.string.error_permission_denied);
                break;

            case 1:
                errMsg = getContext().getString(R.string.error_hw_unavailable);
                break;
            case 2:
                errMsg = getContext().getString(R.string.error_unable_to_process);
                break;
            case 3:
                errMsg = getContext().getString(R.string.error_timeout);
                break;
            case 5:
                errMsg = getContext().getString(R.string.error_cancel);
                break;
            case 7:
                errMsg = getContext().getString(R.string.error_lockout);
                break;
            case 8:
                errMsg = getContext().getString(R.string.error_vendor);
                break;
            case 9:
                errMsg = getContext().getString(R.string.error_permanent_lockout);
                break;
            case 10:
                errMsg = getContext().getString(R.string.error_cancel);
                break;
            case 11:
                errMsg = getContext().getString(R.string.error_no_prints);
                break;
            case 12:
                errMsg = getContext().getString(R.string.error_hw_unavailable);
                break;

            default:
                errMsg = getContext().getString(R.string.error_cancel);
                break;
        }
        return errMsg;
    }

    @Override
    public void setConfirmationRequired(Boolean confirmationRequired) {
        this.confirmationRequired = confirmationRequired;
    }

    @Override
    public void setDescription(String description) {
        // A null text keeps the previous value instead of clearing it; setSubTitle and setTitle
        // behave the same way.
        if (description != null) {
            this.description = description;
        }
    }

    @Override
    public void setSubTitle(String subTitle) {
        if (subTitle != null) {
            this.subTitle = subTitle;
        }
    }

    @Override
    public void setTitle(String title) {
        if (title != null) {
            this.title = title;
        }
    }

    /**
     * Resets the cancel flag and publishes the listener and owner to the static fields before
     * startCapture, so callbacks fired during startFingerprintAuthentication already see them.
     */
    private void beginCapture(CaptureCompleteListener listener, LifecycleOwner owner) {
        cancelled = false;
        captureListener = listener;
        lifecycleOwner = owner;

        startCapture();
        startFingerprintAuthentication(owner);
    }

    private boolean isLockingEnabled() {
        return getBooleanExtension("sdk.locking", false);
    }

    /**
     * capturefailure true means a prompt error: its code goes into the bundle, but attemptCount is
     * not raised. False means a rejected fingerprint: it raises attemptCount and, only without
     * locking, the global counter. For example, a third rejection with locking off reports attempt
     * 3 along with the already-incremented global value.
     */
    private void recordAttemptFailure(boolean capturefailure, int errorCode) {
        try {
            boolean lockingEnabled = isLockingEnabled();

            ClientLockingProtocol.LockInfo lockinfo = new ClientLockingProtocol.LockInfo();
            lockinfo.setState(Authenticator.Lock.UNLOCKED);

            if (!capturefailure) {
                attemptCount++;
            }

            if (!capturefailure && !lockingEnabled) {
                GlobalAuthAttempts.getInstance().increment();
            }

            // The response extensions always hold the latest count, so the final result carries
            // how many fingerprints were rejected.
            getResponseExtensions().putInt("info.attempts", attemptCount);

            Bundle lockbundle = new Bundle();
            if (capturefailure) {
                lockbundle.putInt("errorCode", errorCode);
            }
            lockbundle.putInt("attempt", attemptCount);
            lockbundle.putInt("globalAttempt", GlobalAuthAttempts.getInstance().getValue());

            // Only a rejected fingerprint with locking on and no key goes to onAttemptFailed, with
            // an error built from code 0. Every other case, including every capture failure, goes
            // to notifyVerificationAttemptFailed.
            if (getKey() == null && !capturefailure && lockingEnabled) {
                onAttemptFailed(lockbundle, new AuthenticatorError(errorCode), captureListener);
            }
            else {
                notifyVerificationAttemptFailed(lockbundle);
            }
        }
        catch (Exception e) {
            // Any exception while reporting ends the capture through the stored listener.
            throwCaptureCompleteException(e, e.getLocalizedMessage(), captureListener);
        }
    }

    private void endCaptureWithFailure(int errorCode) {
        Log.d("ff2", "endCaptureWithAuthenticationFailure("+errorCode+")");
        // There are three outcomes. A cancel is reported only when the cancelled flag is set. Code
        // 1007 is reported without counting an attempt. Any other code is first recorded as a
        // capture failure and then reported.
        switch (errorCode) {
            case ErrorCodes.ERROR_CANCELED:
            case 10:
                Log.d("ff2", "it's a cancel failure");
                if (cancelled) {
                    throwCaptureCompleteClientError(new AuthenticatorError(errorCode, getErrorMessage(errorCode)), captureListener, true);
                }
                break;
            case 1007:
                throwCaptureCompleteClientError(new AuthenticatorError(errorCode, getErrorMessage(errorCode)), captureListener);
                break;
            default:
                Log.d("ff2", "it's a non-cancel error");
                checkIfStarted();

                recordAttemptFailure(true, errorCode);

                throwCaptureCompleteClientError(new AuthenticatorError(errorCode, getErrorMessage(errorCode)), captureListener);
                break;
        }
    }

    private void startFingerprintAuthentication(LifecycleOwner owner) {
        Log.d("ff2", "startFingerAuthentication()");
        try {
            // Silent registration completes without deleting keys or showing a prompt.
            if (isSilentRegistration()) {
                // No prompt in silent mode.
                completeCapture(captureListener);
            }
            else {
                // Delete existing fingerprint keys when a key is present.
                if (getKey() != null) {
                    IXAFactor.deleteKeys(getContext(), "fingerprint");
                }

                if (getBooleanExtension("access.biometry", false)) {
                    // With biometry access the capture completes without showing a prompt.
                    new FingerprintAuthHandler().onAuthenticationComplete(null);
                }
                else {
                    // The prompt uses policy 88 and the stored texts and confirmation flag, and
                    // signs the fixed bytes of "challenge"; a fresh FingerprintAuthHandler
                    // receives its results.
                    IXABiometricFactor factor = new IXABiometricFactor(getContext(), owner, "fingerprint", 88, null);
                    factor.setTitle(title);
                    factor.setSubTitle(subTitle);
                    factor.setDescription(description);
                    factor.setConfirmationRequired(confirmationRequired);
                    factor.authenticate("challenge".getBytes(), new FingerprintAuthHandler());
                }
            }
        }
        catch (Exception e){
            // Exceptions from key deletion, prompt setup or an immediate completion all end the
            // capture through the stored listener.
            throwCaptureCompleteException(e, e.getLocalizedMessage(), captureListener);
        }
    }
}
