/*
 * Runs a fingerprint capture that uses an existing fingerprint-bound key or registers a new one,
 * and ties the capture to the fragment lifecycle and to menu visibility. onStart, onResume,
 * onPause, onVisible and setMenuVisibility keep the showing, started, wasStopped and
 * startRequested flags in step, so that start() runs authenticate() once for each showing and
 * stop() cancels the live prompt held in fp. authenticate() builds the key flags, then either
 * completes silently through IXAFactor or starts a prompt. The prompt's callbacks feed
 * onAuthenticationResult, the attempt counters and captureFailed. When initialRegistration is set
 * and the capture ends without success, the key under the fingerprint alias is deleted.
 */
package com.qualevik.sdk.authenticator.capture;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.GlobalAuthAttempts;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.keys.FingerprintKeyHelper;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;
import com.qualevik.sdk.crypto.exception.SecurityFactoryException;
import com.qualevik.sdk.device.IXAAuthenticationHandler;
import com.qualevik.sdk.device.IXABiometricFactor;
import com.qualevik.sdk.device.IXAFactor;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;

public class RegisterFingerprintFragment extends CaptureFragment {

    /**
     * Last attempt number reported by onAuthenticationAttempt; it is copied into the info
     * extensions and into each failure bundle.
     */
    protected int attempt;
    /**
     * Set on success, whether by the prompt or silently. Once it is true, start() does nothing and
     * stop() neither cancels the capture nor deletes the key.
     */
    protected boolean isAuthenticationComplete = false;

    /**
     * Live prompt. createEventReceiver cancels it and sets it back to null, so a second cancel
     * does nothing.
     */
    protected IXABiometricFactor fp;

    // Whether the capture is currently showing
    private boolean showing;

    // Set in onStart() so that the following onResume() does not start the capture again
    private boolean started;

    // Set when the fragment is paused while showing, so that onStart() restarts the capture
    private boolean wasStopped;

    // Set when the next call to start() should begin the capture
    private boolean startRequested;

    /**
     * Delay passed on when completing after success and when counting failures under SDK locking.
     */
    private Delay fragmentFinishDelay = Delay.DEFAULT;

    /**
     * Set by cancelFragmentOnLockout for status 7 or 2003 and cleared at each start(); while it is
     * set, a lockout failure from the prompt is ignored.
     */
    protected boolean lockedOutBySdk;

    /**
     * True when a key is given but the EC key store has no key under the fingerprint alias; an
     * unfinished capture then deletes that alias key.
     */
    private boolean initialRegistration;

    /**
     * Cached lookup result; it stays null until isFingerprintAuthKeyPresent first runs, so the
     * store is queried at most once per fragment instance.
     */
    private Boolean fingerprintAuthKeyPresent = null;

    /**
     * Set once a prompt failure has been reported and cleared by each authenticate(); while it is
     * set, stop() skips cancelling and key deletion.
     */
    private boolean failureReported = false;

    /**
     * Carries a status code to onAuthenticationResult: 0 is success, 5 is a cancel that shows no
     * message, and any other code is shown through getStatusMessage.
     */
    class AuthenticationResult {
        private final int code;

        AuthenticationResult(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.daon_fingerprint, container, false);

        return view;

    }

    @Override
    protected void start() {

        // Only start if we've been requested to start and have not already completed the authentication
        if (startRequested && !isAuthenticationComplete) {
            // Clears any earlier SDK lockout so that a lockout from the new prompt is processed
            // again.
            lockedOutBySdk = false;
            startRequested = false;
            Log.d("fingerfragment", "start()");
            super.start();
            // Started after super.start() and before authenticate(), so the timing includes the
            // prompt.
            stopWatch.start();
            Log.d("fingerfragment", "call authenticate with no delay");
            authenticate();
        }

    }

    /**
     * Runs on pause or when the fragment is hidden. With cancelOnLoseFocus it reports code 5 and
     * fails as canceled; onAuthenticationError already deletes the key in that path, which is why
     * it returns early. Otherwise only an unfinished initial registration deletes its key.
     */
    protected void stop() {
        Log.d("fingerfragment", "stop()");
        if (!failureReported) {
            createEventReceiver();
            if (getBooleanExtension("cancelOnLoseFocus", false)) {
                if (!isAuthenticationComplete && !isCancelledByParentActivity()) {
                    Log.d("fingerfragment", "Cancel on pause");
                    onAuthenticationResult(new AuthenticationResult(5));
                    cancelCapture();
                    return;
                }
            }

            if (initialRegistration && !isAuthenticationComplete) {
                deleteFingerprintAuthKey();
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        if (started) {
            // onStart() has just run, so the capture is not started again here
            started = false;
            return;
        }

        if (isManaged() && !mManagedVisible) {
            // Do not start while a managed fragment is not visible
            return;
        }

        // Requests a start; start() itself drops the request if authentication has already
        // completed.
        showing = true;
        wasStopped = false;
        startRequested = true;

        start();

    }

    @Override
    public void onPause() {

        super.onPause();

        // Only a capture that is showing is stopped; wasStopped lets the next onStart() restart it
        // even for a managed fragment.
        if (showing) {
            showing = false;
            wasStopped = true;
            stop();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Tells the onResume() that follows not to start a second time.
        started = true;

        // A managed fragment is otherwise started by visibility changes, unless it was paused
        // while showing.
        if (isManaged() && !wasStopped) {
            return;
        }

        showing = true;
        wasStopped = false;
        startRequested = true;

        start();

    }

    /**
     * The showing flag guards both directions, so repeated calls with the same value neither stop
     * twice nor start twice.
     */
    @Override
    protected void onVisible(boolean visible) {
        Log.d("fingerfragment", "onVisible(). visible = " + visible + ", showing = " + showing);
        if (!visible) {
            if (showing) {

                showing = false;
                stop();
            }
        } else {
            if (!showing) {
                showing = true;
                startRequested = true;
                start();
            }
        }
    }

    /**
     * If user switches to another fragment then we'll be notified here.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        Log.d("fingerfragment", "setMenuVisibility(). visible = " + visible);
        super.setMenuVisibility(visible);
        // Recorded before any start so that the delayed check below sees the latest visibility.
        mManagedVisible = visible;
        if (visible) {
            if (isFragmentUIActive()) {
                onVisible(true);
            } else {
                // The view is not active yet. A background thread waits on semaphore in 500 ms
                // steps until it is, then posts to handler so that onVisible runs on that
                // handler's thread.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            while (!isFragmentUIActive()) {
                                synchronized (semaphore) {
                                    semaphore.wait(500);
                                }
                            }

                        } catch (Exception ex) {
                            Log.e("DAON", "THREAD: " + ex.getMessage());
                        }

                        // Posted even when the wait ended with a logged exception, so visibility
                        // is still re-checked.
                        handler.post(new Runnable()  {

                            @Override
                            public void run() {
                                // Check that the fragment is still visible
                                if (mManagedVisible) {
                                    onVisible(true);
                                }

                            }
                        });
                    }
                });
                t.start();
            }
        } else {
            // Hiding is only acted on while the UI is active; otherwise nothing is stopped.
            if (isFragmentUIActive()) {
                onVisible(false);
            }
        }
    }

    private void createEventReceiver() {
        Log.d("fingerfragment", "cancelFingerprintAuthentication");

        // The cancel needs an attached activity; with no activity, fp stays set.
        if (fp != null && getActivity() != null) {
            fp.cancel();
            fp = null;
        }
    }

    protected boolean isShowing() {
        return showing;
    }

    protected SecureKeyStore getAuthKeyStore() throws SecurityFactoryException {

        // A fresh extensions bundle asks the factory for an EC key store on each call.
        Bundle extensions = new Bundle();
        extensions.putString("key.property.algorithm", "EC");

        return SecureStorageFactory.getKeyStoreInstance(getContext(), extensions);
    }

    /**
     * Removes the key under the fingerprint alias. Failures are only logged (a KeyStoreException
     * as a warning, anything else as an error), so callers never receive an exception.
     */
    protected void deleteFingerprintAuthKey() {

        try {
            Log.d("fingerfragment", "deleteFingerprintAuthKey()");
            SecureKeyStore keyStore = getAuthKeyStore();
            keyStore.removeKey(FingerprintKeyHelper.getKeyAlias(getContext()));
        } catch (KeyStoreException e) {
            Log.w("DAON", "Failed to remove " + FingerprintKeyHelper.getKeyAlias(getContext()) + " probably because it has been invalidated by the OS");
        } catch (Exception e) {
            Log.e("DAON", "Failed to remove " + FingerprintKeyHelper.getKeyAlias(getContext()) + ".", e);
        }
    }

    /**
     * @return true if the SDK handles locking after failed fingerprint attempts
     */
    protected boolean isFingerSdkLocking() {
        return getBooleanExtension("sdk.locking", false);
    }

    protected void authenticate() {
        Log.d("fingerfragment", "authenticate()");
        // Reset so that a failure from this new prompt is reported again.
        failureReported = false;
        setMessagingEnabled(true);

        // Without enrolled fingerprints the capture ends with 1001 before any key is touched.
        if (!IXABiometricFactor.isEnrolled(getContext())) {
            endCaptureWithError(1001, getString(R.string.error_no_prints));
            return;
        }

        try {
            // With no key this is never an initial registration; with a key, it is one only when
            // the alias key is absent. An unrecoverable key leaves initialRegistration at its
            // previous value.
            initialRegistration = getKey() == null ? false : !isFingerprintAuthKeyPresent();
        } catch (UnrecoverableKeyException e) {
            Log.w("DAON", "Canary key corrupted. Continue processing.");
        } catch (Exception e) {
            endCaptureWithError(2, "");
            return;
        }

        Log.d("fingerfragment", "authenticate(): initialReg = " + initialRegistration);

        // Flags start at 24 and become 26 when no key is given; enrollment.invalidate, which
        // defaults to true, adds 0x40, for example 24 | 0x40 = 88.
        int flags = 24;
        String keychain = getKey();

        try {
            if (keychain == null) {
                // Register new key
                flags = 26;
            }

            if (getBooleanExtension("enrollment.invalidate", true)) {
                flags |= 0x40;
            }

            // Silent registration requires a key, so flags start here from 24; with the default
            // invalidate flag this gives 24 | 0x40 | 4 = 92. The factor is built without a prompt
            // and the capture completes with 0.
            if (isSilentRegistration()) {
                flags |= 4;

                try {
                    new IXAFactor(getActivity(), FingerprintKeyHelper.getKeyAlias(getContext()), flags, null);
                } catch (UnrecoverableKeyException e) {
                    // A second UnrecoverableKeyException after the reset falls through to the
                    // outer catch and ends with code 2.
                    FingerprintKeyHelper.resetKey(getContext());
                    new IXAFactor(getActivity(), FingerprintKeyHelper.getKeyAlias(getContext()), flags, null);
                }

                // Set before completing so that a later start() does nothing and stop() leaves the
                // key alone.
                isAuthenticationComplete = true;

                completeCaptureAndRegisterKeys(0);
                return;
            }

            try {
                fp = new IXABiometricFactor(this, FingerprintKeyHelper.getKeyAlias(getContext()), flags, null);
            } catch (UnrecoverableKeyException e) {
                // With no key, an unrecoverable key is reported as 1002 (device lock disabled)
                // rather than reset.
                if (getKey() == null) {
                    endCaptureWithError(1002, getString(R.string.error_device_lock_disabled));
                    return;
                } else {
                    // The key cannot be recovered; reset it and try again
                    FingerprintKeyHelper.resetKey(getContext());
                    fp = new IXABiometricFactor(this, FingerprintKeyHelper.getKeyAlias(getContext()), flags, null);
                }
            }

            fp.setChallenge("challenge".getBytes());

            fp.authenticate(new IXAAuthenticationHandler() {

                @Override
                public void onAuthenticationComplete(byte[] bytes) {

                    Log.d("fingerfragment", "onAuthenticationComplete()");

                    // Marked first so that a pause during completion neither cancels the capture
                    // nor deletes the key.
                    isAuthenticationComplete = true;

                    // Clear attempts
                    if (getContext() != null) {
                        // Same key as getCounterStorageId(), so the stored failure counter starts
                        // over after a success.
                        SharedPreference.remove(getContext(), "PREFS_DAON_FingerprintCounter");
                    }

                    // With cancelFragmentOnAuthComplete, the prompt is cancelled and released
                    // before the result message is shown.
                    if (getBooleanExtension("cancelFragmentOnAuthComplete", false)) {
                        createEventReceiver();
                    }

                    // Let subclass handle result
                    onAuthenticationResult(new AuthenticationResult(0));

                    completeCaptureAndRegisterKeys(0, 0, getFragmentFinishDelay());
                }


                @Override
                public void onAuthenticationFailed(int i, CharSequence charSequence) {
                    Log.d("fingerfragment", "onAttemptFailed(" + i + ")");
                    // Below API 21 the failure is only processed while the capture is showing
                    if (Build.VERSION.SDK_INT < 21) {
                        if (showing) {
                            endCaptureWithAuthenticationFailure(i);
                        }
                    } else {
                        endCaptureWithAuthenticationFailure(i);
                    }
                }

                @Override
                public void onAuthenticationAttempt(int attempt) {
                    Log.d("fingerfragment", "onAuthenticationAttempt(" + attempt + ")");
                    // Stored on the fragment so that the failure bundle and the info extensions
                    // read the latest attempt.
                    RegisterFingerprintFragment.this.attempt = attempt;
                    // Counts as a non-error attempt: the global counter rises unless SDK locking
                    // is on.
                    notifyVerificationAttemptFailed();
                }
            });

        } catch (IllegalStateException ex) {
            // IllegalStateException and InvalidAlgorithmParameterException both map to 1002; any
            // other exception is logged and ends with code 2.
            endCaptureWithError(1002, getString(R.string.error_device_lock_disabled));
        } catch (InvalidAlgorithmParameterException ex) {
            endCaptureWithError(1002, getString(R.string.error_device_lock_disabled));
        } catch (Exception e) {
            Log.e("DAON", "Finger authenticate exception: " + e.getMessage(), e);
            endCaptureWithError(2, "");
        }
    }

    /**
     * Returns null when the fragment has no activity or is not added. Codes 5 and 10, and any
     * unknown code, give the cancel string.
     */
    protected String getStatusMessage(int i) {

        if (getActivity() != null && isAdded()) {

            switch (i) {
                case 5:
                case 10:
                    return getString(R.string.error_cancel);
                case 7:
                    return getString(R.string.error_lockout);
                case 3:
                    return getString(R.string.error_timeout);
                case 1002:
                    return getString(R.string.error_device_lock_disabled);
                case 1001:
                    return getString(R.string.error_no_prints);
                case 1:
                    return getString(R.string.error_hw_unavailable);
                case 9:
                    return getString(R.string.error_permanent_lockout);
                case 1004:
                    return getString(R.string.error_no_challenge);
                case 1005:
                    return getString(R.string.error_no_keys);
                case 1007:
                    return getString(R.string.error_keys_invalidated);
                case 1003:
                    return getString(R.string.error_no_private_key);
                case 1006:
                    return getString(R.string.error_sign);
                case 1008:
                    return getString(R.string.error_user_not_authenticated);
                case 1009:
                    return getString(R.string.error_permission_denied);
                default:
                    return getString(R.string.error_cancel);
            }

        }

        return null;

    }

    @Override
    protected void onAttempt(int attempt, boolean isFinal) {

        // Only the final attempt shows the warning; earlier attempts show nothing here.
        if (isFinal) {
            showMessage(R.string.fingerprint_verify_warning, false);
        }
    }

    /**
     * A failed initial registration removes the alias key instead of keeping it.
     */
    protected void onAuthenticationError() {
        if (initialRegistration) {
            deleteFingerprintAuthKey();
        }
    }

    /**
     * Code 0 shows the enroll-complete message. Any other code runs onAuthenticationError and,
     * unless the code is 5, shows the mapped status message.
     */
    protected void onAuthenticationResult(AuthenticationResult result) {
        if (result.getCode() == 0) {
            showMessage(R.string.fingerprint_enroll_complete, false);
        } else {
            onAuthenticationError();
            if (result.getCode() != 5) {
                showMessage(getStatusMessage(result.getCode()), false);
            }
        }
    }

    protected void endCaptureWithAuthenticationFailure(int code) {
        // Stops a later stop() from cancelling or deleting again for this failure.
        failureReported = true;
        onAuthenticationResult(new AuthenticationResult(code));

        String msg = getStatusMessage(code);

        // The cancel codes, ERROR_CANCELED and 10, count as a failed attempt only when
        // verificationAttemptOnCancel is set.
        if (isVerificationAttemptOnCancel() || (code != ErrorCodes.ERROR_CANCELED && code != 10)) {
            notifyVerificationAttemptFailed(true, code);
        }

        boolean runOnUIThread = true;

        // A managed fragment that is cancelled passes runOnUIThread as false to captureFailed.
        if (isManaged() && (code == ErrorCodes.ERROR_CANCELED || code == 10)) {
            runOnUIThread = false;
        }

        // A lockout that arrives after the SDK has already locked out returns here without failing
        // the capture again; otherwise the prompt is cancelled first.
        if (code == ErrorCodes.ERROR_LOCKOUT) {
            if (lockedOutBySdk) {
                Log.d("fingerfragment", "Already locked out by SDK. Don't process failure.");
                return;
            }

            Log.d("fingerfragment", "Cancel fingerprint dialog on lock.");
            createEventReceiver();
        }

        // ERROR_CANCELED never reaches captureFailed from here, while code 10 does.
        if (code != ErrorCodes.ERROR_CANCELED) {
            captureFailed(code, msg, 0, runOnUIThread);
        }
    }

    protected void endCaptureWithError(int code, String msg) {
        captureFailed(code, msg, 0);
    }

    /**
     * Records an SDK lockout for statuses 7 and 2003 even when the fragment is unmanaged, but
     * returns true only for a managed fragment, which then cancels the prompt in captureFailed.
     */
    protected boolean cancelFragmentOnLockout(int status) {

        if (status == 7 || status == 2003) {
            Log.d("fingerfragment", "cancel fragment on lockout");
            lockedOutBySdk = true;
            if (isManaged()) {
                return true;
            }
        }

        return false;
    }

    protected void notifyVerificationAttemptFailed() {
        notifyVerificationAttemptFailed(false, 0);
    }

    protected void notifyVerificationAttemptFailed(boolean isError, int status) {

        // When SDK locking is on, attempts are not added to the global counter here.
        boolean error = isFingerSdkLocking();

        if (!isError && !error) {
            // Only increment failures if we are not being locked out by the SDK
            GlobalAuthAttempts.getInstance().increment();
        }

        getInfoExtensions().putInt("info.attempts", attempt);

        Bundle bundle = new Bundle();
        if (isError) {
            // errorCode is present only for errors, so handlers can tell a failed attempt from a
            // failed capture.
            bundle.putInt("errorCode", status);
        }
        bundle.putInt("attempt", attempt);
        bundle.putInt("globalAttempt", GlobalAuthAttempts.getInstance().getValue());

        // With no key, a non-error attempt under SDK locking goes through
        // incrementFailuresAndCheckForLock; every other case notifies the handler directly with no
        // delay.
        if (getKey() == null && !isError && error) {
            incrementFailuresAndCheckForLock(bundle, getFragmentFinishDelay());
        } else {
            notifyVerificationAttemptFailed(getHandlerID(), bundle, 0);
        }

    }

    /**
     *
     * @return True if parameters indicate that verification attempt failure counter must be incremented onCancel
     */
    public boolean isVerificationAttemptOnCancel() {
        return getBooleanExtension("verificationAttemptOnCancel", false);
    }

    protected void cancelCapture() {
        // The prompt is cancelled and released before failing with ERROR_CANCELED and no message.
        createEventReceiver();

        captureFailed(ErrorCodes.ERROR_CANCELED, null, 0);
    }

    @Override
    protected void captureFailed(int code, String msg, long delay) {

        // Each three-argument failure, including those from endCaptureWithError and cancelCapture,
        // passes through the lockout check, so lockouts there also set lockedOutBySdk.
        boolean cancelDialog = cancelFragmentOnLockout(code);

        if (cancelDialog) {
            Log.d("fingerfragment", "Cancel fingerprint dialog on lock.");
            createEventReceiver();
        }

        super.captureFailed(code, msg, delay);
    }

    protected boolean isFingerprintAuthKeyPresent() throws Exception {
        if (fingerprintAuthKeyPresent == null) {
            // The lookup may throw; authenticate() turns that into error 2, except for
            // UnrecoverableKeyException.
            fingerprintAuthKeyPresent = getAuthKeyStore().hasKey(FingerprintKeyHelper.getKeyAlias(getContext()));
        }
        return fingerprintAuthKeyPresent;
    }

    /**
     * If the extra "silent" or "silent.registration" is set, and the key is specified, we are
     * in silent registration mode.
     *
     * @return true to indicate we are in silent re-registration mode
     */
    public boolean isSilentRegistration() {
        return (getBooleanExtension("silent.registration", false) || getBooleanExtension("silent", false)) && getKey() != null;
    }

    @Override
    protected String getCounterStorageId() {
        return "PREFS_DAON_FingerprintCounter";
    }

    public Delay getFragmentFinishDelay() {
        return fragmentFinishDelay;
    }

    public void setFragmentFinishDelay(Delay delay) {
        this.fragmentFinishDelay = delay;
    }

}
