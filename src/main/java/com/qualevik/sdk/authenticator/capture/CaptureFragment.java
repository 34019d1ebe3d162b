/*
 * Base fragment for an authenticator capture screen. It reads its setup from the fragment
 * arguments and from an "extensions" bundle of string values, and it counts failed attempts in
 * shared preferences. On the first success it creates an EC key pair, then reports the result to
 * AuthenticationBroker and, for unmanaged fragments, to the host activity's CaptureCallback.
 * Subclasses call completeCaptureAndRegisterKeys or completeRegistration on success, and
 * incrementFailuresAndCheckForLock or captureFailed on failure. STANDARD captures finish locally;
 * other types encrypt the capture data into infoExtensions and finish later through the event
 * receiver registered in onAttach. The messagingEnabled flag stops broker notifications after a
 * terminal one, and handler posts run UI work and delayed callbacks.
 */
package com.qualevik.sdk.authenticator.capture;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.GlobalAuthAttempts;
import com.qualevik.sdk.authenticator.VerificationAttemptParameters;
import com.qualevik.sdk.authenticator.authenticator.GlobalSettings;
import com.qualevik.sdk.authenticator.capture.ados.CDEM1CaptureDataEncryptor;
import com.qualevik.sdk.authenticator.capture.ados.CaptureDataEncryptor;
import com.qualevik.sdk.authenticator.capture.ados.IServerAuthenticationErrorMapper;
import com.qualevik.sdk.authenticator.capture.ados.ServerAuthenticationErrorMapper;
import com.qualevik.sdk.authenticator.common.R;
import com.qualevik.sdk.authenticator.controller.AuthenticationInstance;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.messaging.AuthenticationBroker;
import com.qualevik.sdk.authenticator.util.BusyIndicator;
import com.qualevik.sdk.authenticator.util.EventHandler;
import com.qualevik.sdk.authenticator.util.EventReceiver;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.authenticator.util.StopWatch;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;
import com.google.android.material.snackbar.Snackbar;

public abstract class CaptureFragment extends Fragment implements VerificationAttemptParameters, EmbeddedView, CaptureArguments, AuthenticationInstance {

    /**
     * Used by getMaxAttempts when the "lock.max.attempts" extension is absent.
     */
    public static final int DEFAULT_MAX_ATTEMPTS = 5;

    /**
     * Base delay in milliseconds, which is also what the Delay.DEFAULT value converts to. Every
     * broker notification is sent this much earlier than the matching callback, because
     * captureComplete and captureFailed pass delay minus this value to the broker.
     */
    public static final int DELAY_MILLIS = 500;

    /**
     * Host activity cast in onAttach. It stays null for managed fragments, which is why every use
     * is guarded or skipped when isManaged is true.
     */
    protected CaptureCallback callback;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Posted message runnables and delayed callbacks therefore run there, even when the post is
     * made from the key-creation worker thread.
     */
    protected Handler handler = new Handler();
    /**
     * Local copy of the stored failure counter, refreshed by incrementFailuresAndCheckForLock and
     * read by addFailedAttemptParams.
     */
    protected int attempts = 0;
    protected int regAttempts = 0;
    protected StopWatch stopWatch = new StopWatch("info.time");
    /**
     * Monitor for the polling wait in setMenuVisibility.
     */
    protected Object semaphore = new Object();
    protected EventReceiver eventReceiver;

    private AlertDialog overlayAlertDialog;
    private boolean overlayAlertShown;

    /**
     * Accumulates the result data, such as attempts, lock state, error code, key and store types
     * and a token. It is saved to the stored "extensions" bundle and passed to the broker and the
     * callback.
     */
    private Bundle infoExtensions = new Bundle();

    private boolean captureCancelled;

    private boolean cancelledByParentActivity;
    private IServerAuthenticationErrorMapper authErrorMapper = ServerAuthenticationErrorMapper.getInstance();

    /**
     * Set by the byte[] overloads of completeCaptureAndRegisterKeys. captureComplete encrypts
     * these for non-STANDARD types.
     */
    private byte[] captureData;
    private byte[] captureIv;

    private CaptureDataEncryptor captureDataEncryptor = new CDEM1CaptureDataEncryptor();

    /**
     * Kept for the TerminateUI event, which finishes a non-STANDARD capture after the success call
     * has returned. It supplies the success delay and message id.
     */
    private int completionDelayMillis;
    private int failureMessageId;
    private int successMessageId;

    /**
     * Named delays converted by convertToMillis: NONE is 0, DEFAULT is 500, SHORT is 1500, MEDIUM
     * is 2500 and LONG is 3500 milliseconds.
     */
    public enum Delay {
        NONE,
        DEFAULT,
        SHORT,
        MEDIUM,
        LONG
    }

    public enum ExplicitPermission {
        GRANTED,
        DENIED
    }

    /**
     * Volatile so that a value written by setMenuVisibility is seen by code that reads it on
     * another thread. captureComplete(Delay) and completeCaptureAndRegisterKeys(int, int, Delay)
     * do nothing for a managed fragment while it is false.
     */
    protected volatile boolean mManagedVisible = false;

    protected boolean overlayDetectionEnabled = false;

    /**
     * Arguments are read fresh on every call, and each getter returns null when the fragment has
     * no arguments.
     */
    @Override
    public String getAuthenticatorId() {
        String authenticatorId = null;
        Bundle args = getArguments();
        if (args != null) {
            authenticatorId = args.getString("extra.id");
        }
        return authenticatorId;
    }

    /**
     * An unknown type name is swallowed and yields null, the same as a missing one. A null type
     * then matches neither the STANDARD nor the ADOS checks further down.
     */
    public Authenticator.Type getType() {
        Authenticator.Type type = null;
        Bundle args = getArguments();
        if (args != null) {
            String val = args.getString("extra.type");
            if (val != null) {
                try {
                    type = Authenticator.Type.valueOf(val);
                } catch (IllegalArgumentException e) {
                }
            }
        }
        return type;
    }

    public Authenticator.Factor getFactor() {
        Authenticator.Factor purpose = null;
        Bundle args = getArguments();
        if (args != null) {
            String val = args.getString("extra.factor");
            if (val != null) {
                try {
                    purpose = Authenticator.Factor.valueOf(val);
                } catch (IllegalArgumentException e) {
                }
            }
        }
        return purpose;
    }

    protected String getHandlerID() {
        String id = null;
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString("extra.handler.id");
        }
        return id;
    }

    /**
     * The handler id doubles as the instance id. It is also the value that the event receiver
     * compares against "HandleId".
     */
    @Override
    public String getInstanceId() {
        return getHandlerID();
    }

    protected String getKey() {
        String key = null;
        Bundle args = getArguments();
        if (args != null) {
            key = args.getString("extra.key");
        }
        return key;
    }

    protected String[] getKeyList() {
        String[] keys = null;
        Bundle args = getArguments();
        if (args != null) {
            keys = args.getStringArray("extra.keys");
        }
        return keys;
    }

    /**
     * Without arguments the fragment counts as unmanaged, so onAttach then requires the activity
     * to implement CaptureCallback.
     */
    protected boolean isManaged() {
        return getArguments() != null ? getArguments().getBoolean("extra.managed") : false;
    }

    protected boolean isRegistration() {
        return getArguments() != null ? getArguments().getBoolean("extra.registration", false) : false;
    }

    protected Bundle getExtensions() {
        Bundle args = getArguments();
        return args != null ? args.getBundle("extra.extensions") : null;
    }

    /**
     * Only string values count, because the extension getters read every entry with getString.
     */
    public boolean isExtensionPresent(String key) {
        Bundle extensions = getExtensions();
        return extensions != null && extensions.getString(key) != null;
    }

    public String getExtension(final String key, final String defaultValue) {
        Bundle extensions = getExtensions();
        return extensions != null ? extensions.getString(key, defaultValue) : defaultValue;
    }

    /**
     * Extensions hold numbers as strings. A non-numeric value throws NumberFormatException instead
     * of falling back to the default.
     */
    public int getIntegerExtension(final String key, final int defaultValue) {
        Bundle extensions = getExtensions();
        if (extensions != null) {
            String strValue = extensions.getString(key);
            if (strValue != null) {
               return Integer.valueOf(strValue);
            }
        }
        return defaultValue;
    }

    /**
     * Boolean.valueOf gives true only for "true" in any letter case. Any other present value, such
     * as "yes", gives false instead of the default.
     */
    public boolean getBooleanExtension(final String key, final boolean defaultValue) {
        Bundle extensions = getExtensions();
        if (extensions != null) {
            String strValue = extensions.getString(key);
            if (strValue != null) {
               return Boolean.valueOf(strValue);
            }
        }
        return defaultValue;
    }

    /**
     * As with the integer form, a present but unparsable value throws NumberFormatException.
     */
    public double getDoubleExtension(final String key, final double defaultValue) {
        Bundle extensions = getExtensions();
        if (extensions != null) {
            String strValue = extensions.getString(key);
            if (strValue != null) {
               return Double.valueOf(strValue);
            }
        }
        return defaultValue;
    }

    public float getFloatExtension(final String key, final float defaultValue) {
        Bundle extensions = getExtensions();
        if (extensions != null) {
            String strValue = extensions.getString(key);
            if (strValue != null) {
               return Float.valueOf(strValue);
            }
        }
        return defaultValue;
    }

    /**
     * Not a plain getter: each call reads the stored registration failure count, adds one, writes
     * it back and returns it. For example, a stored 2 becomes 3 and 3 is returned.
     */
    protected int getRegAttempts() {
        String REG_COUNT = getRegCounterStorageId();
        int failures = SharedPreference.getInt(getContext(), REG_COUNT);
        failures += 1;
        SharedPreference.putInt(getContext(), REG_COUNT, failures);
        return failures;
    }

    /**
     * Increments as well as reads: each call records one more failure under getCounterStorageId. A
     * stored 4 becomes 5 and returns 5, which reaches the default maximum.
     */
    protected int getAttempts(){
        String id = getCounterStorageId();
        int failures = SharedPreference.getInt(getContext(), id);
        failures += 1;
        SharedPreference.putInt(getContext(), id, failures);
        return failures;
    }

    protected Bundle getInfoExtensions() {
        return infoExtensions;
    }

    protected int getMaxAttempts() {
        return getIntegerExtension("lock.max.attempts", DEFAULT_MAX_ATTEMPTS);
    }

    /**
     * When the window is reported as obscured, the alert is shown only once until
     * overlayAlertShown is cleared. Only onActivityResult with request code 0 clears it; the
     * dialog's positive button dismisses without clearing it.
     */
    protected void initListeners() {
        CaptureActivity.MyOnTouchListener listener = new CaptureActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent event) {
                if ((event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) == MotionEvent.FLAG_WINDOW_IS_OBSCURED) {
                    if (!overlayAlertShown) {
                        showOverlayAlert();
                        overlayAlertShown = true;
                    }
                    return false;
                } else {
                    return true;
                }
            }
        };

        // If the activity is a CaptureActivity, it will have the ability to register listeners
        if (getActivity() instanceof CaptureActivity) {
            CaptureActivity activity = (CaptureActivity) getActivity();
            activity.registerMyOnTouchListener(listener);
        }
    }

    /**
     * Vibrates for 200 ms, and only when there is an activity and the device has a vibrator.
     */
    protected void vibrate() {
        final Activity a = getActivity();
        if (a != null) {
            Vibrator v = (Vibrator) a.getSystemService("vibrator");
            if (v != null && v.hasVibrator()) {
                v.vibrate(200);
            }
        }
    }

    /**
     * Preference key that getAttempts, resetAttempts and resetAttemptsOnSuccess share. Overriding
     * it decides which stored counter they all read and write.
     */
    protected String getCounterStorageId() {
        return "";
    }

    /**
     * Preference key that getRegAttempts and resetRegAttempts share for registration failures.
     */
    protected String getRegCounterStorageId() {
        return "";
    }

    /**
     * Reports "None" when no enrolment storage type is stored. The value goes into infoExtensions
     * as "dataStoreType" during key creation.
     */
    protected String getDataStorageType() throws Exception {
        String dataStorageType = StorageUtils.getEnrolmentStorageType(getContext(), this.getAuthenticatorId());
        return dataStorageType == null ? "None" : dataStorageType;
    }

    /**
     * Zeroes the stored failure counter only when the authenticator is locked, and returns whether
     * it did. If the lock status cannot be read, the PERMANENT default counts as locked and the
     * counter is reset.
     */
    protected boolean resetAttempts() {
        Authenticator.Lock lockStatus = Authenticator.Lock.PERMANENT;
        try {
            lockStatus = StorageUtils.getDefaultStorage(getContext()).getLockStatus(getAuthenticatorId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean locked = lockStatus == Authenticator.Lock.TEMPORARY || lockStatus == Authenticator.Lock.PERMANENT;
        if (locked) {
            SharedPreference.putInt(getContext(), getCounterStorageId(), 0);
            return true;
        }
        return false;
    }

    protected void resetAttemptsOnSuccess(){
        SharedPreference.putInt(getContext(), getCounterStorageId(), 0);
    }

    protected void resetRegAttempts() {
        SharedPreference.putInt(getContext(), getRegCounterStorageId(), 0);
    }

    /**
     * Warns only on the third attempt, and only when the maximum is above 3. With the default 5,
     * attempt 3 warns; with a maximum of 3, no attempt warns.
     */
    protected boolean isWarnAttempt(int attemptNumber) {
        return getMaxAttempts() > 3 && attemptNumber == 3;
    }

    /**
     * A resource id of 0 shows nothing. This lets callers such as completeCaptureAndRegisterKeys()
     * pass 0 for no message.
     */
    protected void showMessage(int strId, boolean autoDismiss) {
        if (strId != 0 && getActivity() != null) {
            showMessage(getString(strId), autoDismiss);
        }
    }

    /**
     * Empty or null text and a missing activity are ignored. autoDismiss true selects an
     * indefinite Snackbar and false a long one, and the text view allows up to five lines so that
     * multi-line retry messages show fully.
     */
    protected void showMessage(String msg, boolean autoDismiss) {
        if (msg != null && msg.length() > 0 && getActivity() != null) {
            View parent = getActivity().findViewById(android.R.id.content);

            int duration = autoDismiss ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG;

            Snackbar snackBar = Snackbar.make(parent, msg, duration);
            TextView tv = snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            tv.setMaxLines(5);
            snackBar.show();
        }
    }

    /**
     * Messaging is re-enabled before failing, so the cancel notification reaches the broker even
     * after an earlier terminal notification switched messaging off.
     */
    @Override
    public void cancel() {
        captureCancelled = true;
        messagingEnabled = true;
        captureFailed(ErrorCodes.ERROR_CANCELED, null, 0L);
    }

    /**
     * Removes the capture scheme, IV, data and key entries from the same stored "extensions"
     * bundle that captureComplete writes.
     */
    public void clearCaptureData() {
        String[] keysToClear = { "capture.schemeId", "capture.iv", "capture.data", "capture.cdek"};
        StorageUtils.clearKeysFromBundle(getActivity(), "extensions", keysToClear);
    }

    /**
     * Requires an attached activity. A managed fragment completes only while visible, and
     * otherwise the call is dropped without any notification.
     */
    protected void captureComplete(Delay delay) {
        if(getActivity() != null && isAdded()) {
            if (isManaged()) {
                if (mManagedVisible) {
                    captureComplete(convertToMillis(delay));
                }
            } else {
                captureComplete(convertToMillis(delay));
            }
        }
    }

    /**
     * STANDARD types clear stored capture data, reset the local count and reset the lock; a failed
     * lock reset is ignored. Other types encrypt captureData and captureIv into infoExtensions; if
     * that throws, the capture fails with the enrol-failed code and nothing is completed.
     */
    protected void captureComplete(long delay) {
        if (getType() == Authenticator.Type.STANDARD) {
            clearCaptureData();
            attempts = 0;
            try {
                StorageUtils.getDefaultStorage(getContext()).resetLock(getAuthenticatorId());
            } catch (Exception e) {
            }
        }
        else {
            try {
                captureDataEncryptor.encryptCaptureData(captureData, captureIv, getExtensions(), getInfoExtensions());
            } catch (Exception e) {
                reportCaptureFailed(e, failureMessageId);
                captureFailed(ErrorCodes.ERROR_ENROLL_FAILED, e.getLocalizedMessage(), DELAY_MILLIS);
                return;
            }
        }

        // The current time is recorded as the "token" before the bundle is saved, so the saved
        // copy and the notification carry the same value.
        getInfoExtensions().putString("token", String.valueOf(System.currentTimeMillis()));
        stopWatch.stop(infoExtensions);
        StorageUtils.setBundle(getActivity(), "extensions", infoExtensions);

        // The broker gets the delay minus DELAY_MILLIS. With SHORT, for example, it is told 1000
        // ms while the callback below waits the full 1500 ms.
        if (isRegistration()) {
            notifyRegisterComplete(getHandlerID(), getKey(), infoExtensions, delay - DELAY_MILLIS);
        }
        else {
            notifyAuthenticateComplete(getHandlerID(), getKeyList(), infoExtensions, delay - DELAY_MILLIS);
        }

        // Only STANDARD types call back here. Other types reach onCaptureComplete from the
        // TerminateUI event in createEventReceiver.
        if (getType() == Authenticator.Type.STANDARD && callback != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureComplete(getInfoExtensions());
                }
            }, delay);
        }
    }

    protected void captureFailed(int code, String msg, Delay delay) {
        captureFailed(code, msg, convertToMillis(delay), true);
    }
    
    protected void captureFailed(int code, String msg, Delay delay, boolean terminate) {
        captureFailed(code, msg, convertToMillis(delay), terminate);
    }
    protected void captureFailed(int code, String msg, long delay) {
        captureFailed(code, msg, delay, true);
    }

    /**
     * The error is recorded in infoExtensions before the save, so the stored bundle and the
     * callback both carry code and message. With terminate false, notifyFailed leaves messaging
     * enabled so later notifications for the same session still go out.
     */
    protected void captureFailed(final int code, final String msg, long delay, boolean terminate) {
        getInfoExtensions().putInt("info.error.code", code);
        getInfoExtensions().putString("info.error.message", msg);
        if (infoExtensions != null && getActivity() != null) {
            stopWatch.stop(infoExtensions);
            StorageUtils.setBundle(getActivity(), "extensions", infoExtensions);
        }
        notifyFailed(getHandlerID(), code, msg, delay - DELAY_MILLIS, terminate);
        if (callback != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onCaptureFailed(getInfoExtensions(), code, msg);
                }
            }, delay);
        }
    }

    /**
     * Chains to (0, 0, DELAY_MILLIS). Both message ids are 0, so no success or failure message is
     * shown.
     */
    protected void completeCaptureAndRegisterKeys() {
        completeCaptureAndRegisterKeys(0, 0);
    }

    protected void completeCaptureAndRegisterKeys(Delay delay) {
        completeCaptureAndRegisterKeys(convertToMillis(delay));
    }

    protected void completeCaptureAndRegisterKeys(int delay) {
        completeCaptureAndRegisterKeys(0, 0, delay);
    }

    protected void completeCaptureAndRegisterKeys(int success, int failure) {
        completeCaptureAndRegisterKeys(success, failure, DELAY_MILLIS);
    }

    /**
     * Same visibility and attachment guard as captureComplete(Delay). A managed fragment that is
     * not visible registers no key and reports nothing.
     */
    protected void completeCaptureAndRegisterKeys(int success, int failure, Delay delay) {
        if(getActivity() != null && isAdded()) {
            if (isManaged()) {
                if (mManagedVisible) {
                    completeCaptureAndRegisterKeys(success, failure, convertToMillis(delay));
                }
            } else {
                completeCaptureAndRegisterKeys(success, failure, convertToMillis(delay));
            }
        }
    }

    /**
     * DEFAULT has no case of its own and falls to DELAY_MILLIS (500).
     */
    protected int convertToMillis(Delay delay) {
        switch (delay) {
            case NONE:
                return 0;
            case SHORT:
                return 1500;
            case MEDIUM:
                return 2500;
            case LONG:
                return 3500;
            default:
                return DELAY_MILLIS;
        }
    }

    /**
     * The key store is requested with EC properties, plus "keyStoreOrder" when the extension sets
     * it. A missing key is created on a worker thread; an existing key or no key name skips
     * straight to completion. The busy indicator starts here for ADOS and is cleared by the event
     * receiver once the server answers.
     */
    protected void completeCaptureAndRegisterKeys(int success, int failure, int delay) {
        boolean isBusy = false;

        try {
            final Bundle keyProperties = new Bundle();
            keyProperties.putString("key.property.algorithm", "EC");
            String order = getExtension("keyStoreOrder", null);

            // If keystore order is specified in the extensions use that as the default
            if (order != null) {
                keyProperties.putString("keyStoreOrder", order);
            }

            // Any exception from here on, including from getting the key store, is reported as an
            // enrolment failure by the outer catch.
            final SecureKeyStore keyStore = SecureStorageFactory.getKeyStoreInstance(getContext(), keyProperties);

            if (getType() == Authenticator.Type.ADOS) {
                isBusy = true;
                onAuthenticateWait(true);
            }

            // A key name that the store does not yet hold means this is the first success, so a
            // key pair must be created before completion.
            if (getKey() != null && !keyStore.hasKey(getKey())) {

                if (getType() == Authenticator.Type.STANDARD) {
                    isBusy = true;
                    onAuthenticateWait(true);
                }

                final int successMessage = success;
                final int failureMessage = failure;
                final int delayMillis = delay;

                // Runs off the main thread. Messages are shown through reportCapture*, which post
                // to handler, and captureComplete itself runs on this worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Bundle createKeyProperties = new Bundle();
                            // The optional attestation challenge comes base64-encoded in the
                            // extensions and is passed to key creation as raw bytes.
                            String nonce = getExtension("key.attestation.challenge", null);
                            if (nonce != null) {
                                createKeyProperties.putByteArray("key.property.attestation.challenge", Base64.decode(nonce,Base64.DEFAULT));
                            }
                            keyStore.createKeyPair(getKey(), createKeyProperties);
                            if (nonce != null) {
                                String attestationData = keyStore.getKeyAttestationData(getKey());
                                if (attestationData != null) {
                                    getInfoExtensions().putString("key.attestation", attestationData);
                                } else {
                                    // Attestation was requested but the store returned none, so
                                    // this fixed marker is stored instead.
                                    getInfoExtensions().putString("key.attestation", "p");
                                }
                            }
                            getInfoExtensions().putString("keyStoreType", keyStore.getType());
                            getInfoExtensions().putString("dataStoreType", getDataStorageType());
                            // Only STANDARD clears the busy state and reports success here. Other
                            // types stay busy until the server's event arrives.
                            if (getType() == Authenticator.Type.STANDARD) {
                                onAuthenticateWait(false);
                                reportCaptureSucceeded(successMessage);
                            }
                            captureComplete(delayMillis);
                        } catch (Exception e) {
                            onAuthenticateWait(false);
                            reportCaptureFailed(e, failureMessage);
                            captureFailed(ErrorCodes.ERROR_ENROLL_FAILED, e.getLocalizedMessage(), DELAY_MILLIS);
                        }
                    }
                }).start();

            } else {
                // Success with an existing key resets the global attempt counter, except for the
                // SILENT factor.
                if (getFactor() != Authenticator.Factor.SILENT)
                    GlobalAuthAttempts.getInstance().reset();
                if (getType() == Authenticator.Type.STANDARD) {
                    resetAttemptsOnSuccess();
                    onAuthenticateWait(false);
                    reportCaptureSucceeded(success);
                }
                captureComplete(delay);
            }

        } catch (Exception e) {

            if(isBusy) {
                onAuthenticateWait(false);
            }

            reportCaptureFailed(e, failure);
            captureFailed(ErrorCodes.ERROR_ENROLL_FAILED, e.getLocalizedMessage(), DELAY_MILLIS);
        }
    }

    /**
     * The byte[] overloads default the delay to DELAY_MILLIS and funnel into the four-argument
     * form below.
     */
    protected void completeCaptureAndRegisterKeys(byte[] contextData, int success, int failure) {
        completeCaptureAndRegisterKeys(contextData, success, failure, DELAY_MILLIS);
    }

    protected void completeCaptureAndRegisterKeys(byte[] contextData, byte[] iv, int success, int failure) {
        completeCaptureAndRegisterKeys(contextData, iv, success, failure, DELAY_MILLIS);
    }

    protected void completeCaptureAndRegisterKeys(byte[] contextData, int success, int failure, Delay delay) {
        completeCaptureAndRegisterKeys(contextData, success, failure, convertToMillis(delay));
    }

    protected void completeCaptureAndRegisterKeys(byte[] contextData, byte[] iv, int success, int failure, Delay delay) {
        completeCaptureAndRegisterKeys(contextData, iv, success, failure, convertToMillis(delay));
    }

    /**
     * Stores the data, delay and message ids for captureComplete and the later TerminateUI event.
     * Key registration then runs with delay 0, because the stored delay is only applied when that
     * event reports success.
     */
    protected void completeCaptureAndRegisterKeys(byte[] contextData, int success, int failure, int delay) {

        this.completionDelayMillis = delay;
        this.captureData = contextData;
        this.failureMessageId = failure;
        this.successMessageId = success;

        completeCaptureAndRegisterKeys(success, failure, 0);
    }

    /**
     * The IV is stored before delegating, so captureComplete can encrypt it together with the
     * data.
     */
    protected void completeCaptureAndRegisterKeys(final byte[] contextData, byte[] iv, int success, int failure, int delay) {

        this.captureIv = iv;

        completeCaptureAndRegisterKeys(contextData, success, failure, delay);
    }

    /**
     * The event receiver is registered for managed and unmanaged fragments alike. Only unmanaged
     * fragments must have a CaptureCallback activity, and the ClassCastException names the
     * offending activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        eventReceiver = createEventReceiver();
        EventHandler eventHandler = EventHandler.getInstance(getActivity());
        eventHandler.register(eventReceiver);

        if (isManaged()) {
            return;
        }

        try {
            this.callback = (CaptureCallback) activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CaptureCallback");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Messaging is switched off so that nothing reaches the broker after destruction, and then the
     * receiver is unregistered.
     */
    @Override
    public void onDestroy() {
        Log.d("sttt", "fragment onDestroy");
        super.onDestroy();
        setMessagingEnabled(false);
        if (eventReceiver != null) {
            EventHandler eventHandler = EventHandler.getInstance(getActivity());
            eventHandler.unregister(eventReceiver);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        Log.d("sttt", "fragment onViewStateRestored");

        if (savedInstanceState != null) {
            Log.d("sttt", "fragment onViewStateRestored: saved Instance state != null");
        }

        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("sttt", "fragment onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    /**
     * Request code 0 closes the overlay dialog and clears overlayAlertShown, so the next obscured
     * touch can show the alert again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            overlayAlertDialog.dismiss();
            overlayAlertShown = false;
        }
    }

    /**
     * Each start clears the cancel flag and restarts the stopwatch. Unmanaged fragments begin
     * capturing here, while managed ones start from setMenuVisibility. The overlay setting is
     * re-read on every start.
     */
    @Override
    public void onStart() {
        Log.d("sttt", "fragment onStart. Handler ID: " + getHandlerID());

        super.onStart();
        captureCancelled = false;
        stopWatch.start();
        if (!isManaged()) {
            start();
        }

        overlayDetectionEnabled = GlobalSettings.getInstance().isOverlayDetectionEnabled();

        if (overlayDetectionEnabled) {
            initListeners();
        }
    }

    // Handles server-side results for this handler: ADoS authentication failures and UI termination
    private EventReceiver createEventReceiver() {
        // Only events whose "HandleId" equals this fragment's handler id are handled. Each one
        // clears the busy state and re-enables messaging, so the following failure or terminate
        // notification can reach the broker.
        return new EventReceiver() {
            @Override
            public void onEventReceived(String event, Bundle data) {
                if (data != null && data.getString("HandleId", null).equals(getHandlerID())) {
                    onAuthenticateWait(false);
                    setMessagingEnabled(true);
                    if (event.equals("AdosUserAuthFailed")) {
                        onUserAuthenticationFailed(data);
                    }
                    if (event.equals("TerminateUI")) {
                        boolean success = data.getBoolean("AuthSuccess", false);
                        // A success that validateAdosSuccessResponse rejects is handled as an
                        // authentication failure rather than a completion.
                        if (success && !validateAdosSuccessResponse(data)) {
                            onUserAuthenticationFailed(data);
                        } else {
                            clearCaptureData();
                            // On success the delay saved by completeCaptureAndRegisterKeys is
                            // used, and on failure it is 0. Unmanaged hosts get onCaptureComplete
                            // in both cases, and only success shows the saved message.
                            final long delay = success ? completionDelayMillis : 0L;
                            notifyTerminateComplete(delay);
                            if (success) {
                                reportCaptureSucceeded(successMessageId);
                            }
                            if (!isManaged()) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCaptureComplete(getInfoExtensions());
                                    }
                                }, delay);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Hook for subclasses to check a server success response. It accepts every response here.
     */
    protected boolean validateAdosSuccessResponse(Bundle extensions) {return true;}

    /**
     * Set whether the managed fragment is visible or not.
     *
     * <p>
     * When it becomes visible, {@link #onVisible(boolean)} and {@link #start()} are called once
     * the fragment UI is active. The flag {@link CaptureFragment#mManagedVisible} is used together with
     * {@link CaptureFragment#isManaged()} to decide whether a managed fragment may complete a capture.
     *
     * @param visible whether the fragment is visible
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        mManagedVisible = visible;
        if (visible) {
            if (isFragmentUIActive()) {
                onVisible(true);
                start();
            } else {
                // Polls every 500 ms at most until the UI is active, then returns to the handler
                // thread. mManagedVisible is checked again there, since the fragment may have been
                // hidden while waiting.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //Wait until the fragment UI is active...
                            while(!isFragmentUIActive()) {
                                synchronized (semaphore) {
                                    semaphore.wait(500);
                                }
                            }
                        } catch (Exception e){
                            Log.e("DAON", "THREAD: " + e.getMessage());
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mManagedVisible) {
                                    onVisible(true);
                                    start();
                                }
                            }
                        });
                    }
                });
                t.start();
            }
        } else {
            if (isFragmentUIActive()) {
                onVisible(false);
            }
        }
    }

    /**
     * True only while the fragment is added, not detached, not being removed and visible.
     */
    public boolean isFragmentUIActive() {
        return isAdded() && !isDetached() && !isRemoving() && isVisible();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Method called when the visibility of the fragment changes.
     *
     * @param start true when the fragment has become visible.
     */
    protected void onVisible(boolean start) {
        //override for any specific visibility processing
    }

    /**
     * Start the authentication mechanism
     *
     * <p>
     * Called when the fragment is started or becomes visible.
     * This provides an opportunity to kick-off the process of authenticating.
     */
    protected void start() {
        //override to start the authentication process running
    }

    /**
     * attemptsRemaining is the maximum minus the current count, for example 5 - 2 = 3. lockStatus
     * defaults to UNLOCKED, and addFailedAttemptLockedParams replaces it once the maximum is
     * reached.
     */
    protected void addFailedAttemptParams(Bundle bundle) {
        bundle.putInt("attempt", attempts);
        bundle.putInt("attemptsRemaining", getMaxAttempts() - attempts);
        bundle.putInt("globalAttempt", GlobalAuthAttempts.getInstance().getValue());
        bundle.putString("lockStatus", Authenticator.Lock.UNLOCKED.toString());
    }

    /**
     * Uses DELAY_MILLIS for the failure delay when the maximum is reached.
     */
    protected void incrementFailuresAndCheckForLock(Bundle extensions) {
        incrementFailuresAndCheckForLock(extensions, DELAY_MILLIS);
    }

    protected void incrementFailuresAndCheckForLock(Bundle extensions, Delay delay) {
        incrementFailuresAndCheckForLock(extensions, convertToMillis(delay));
    }

    /**
     * Records one failed verification. The global counter and the stored per-authenticator counter
     * are both incremented, and the broker is told about the failure. When the stored count reaches
     * or passes the maximum, the lock is updated, and the capture fails with code 7 if the
     * authenticator is locked or code 2003 if it is not.
     */
    protected void incrementFailuresAndCheckForLock(Bundle extensions, int delay) {

        // Order matters: both counters are incremented before the hook, the broker parameters and
        // the lock check, so each of them sees the new count. For example, with a maximum of 5,
        // the fifth failure updates the lock before the broker is told.
        GlobalAuthAttempts.getInstance().increment();

        attempts = getAttempts();

        onAttempt(attempts, isWarnAttempt(attempts));

        getInfoExtensions().putInt("info.attempts", attempts);

        Bundle params = new Bundle();
        if (extensions != null) {
            params.putAll(extensions);
        }
        addFailedAttemptParams(params);

        // If the lock status is TEMPORARY, the remaining seconds are fetched; otherwise they stay
        // -1. reportAuthenticatorLocked shows no message for TEMPORARY, so the seconds appear only
        // in the failure message. If a lock step throws, the capture fails with the verify-failed
        // code.
        if (attempts >= getMaxAttempts()) {

            try {
                int lockSecondsRemaining = -1;
                Authenticator.Lock lock = StorageUtils.getDefaultStorage(getContext()).updateLock(getAuthenticatorId());
                if (lock == Authenticator.Lock.TEMPORARY) {
                    lockSecondsRemaining = StorageUtils.getDefaultStorage(getContext()).getTempLockTime(getAuthenticatorId());
                }
                addFailedAttemptLockedParams(params, lock, lockSecondsRemaining);

                notifyVerificationAttemptFailed(getHandlerID(), params, 0);

                boolean locked = (lock == Authenticator.Lock.TEMPORARY) || (lock == Authenticator.Lock.PERMANENT);
                getInfoExtensions().putBoolean("info.locked", locked);

                if (lock == Authenticator.Lock.TEMPORARY) {
                    reportAuthenticatorLocked(new LockCheckResult(LockState.TEMPORARY, lockSecondsRemaining));
                    captureFailed(ErrorCodes.ERROR_LOCKOUT, getString(R.string.authenticator_locked_temp, lockSecondsRemaining), delay);
                }
                else if (lock == Authenticator.Lock.PERMANENT) {
                    reportAuthenticatorLocked(new LockCheckResult(LockState.PERMANENT));
                    captureFailed(ErrorCodes.ERROR_LOCKOUT, getString(R.string.authenticator_locked), delay);
                }
                else {
                    reportAuthenticatorLocked(new LockCheckResult(LockState.MAX_ATTEMPTS));
                    captureFailed(ErrorCodes.ERROR_MAX_ATTEMPTS, getString(R.string.authenticator_max_attempts), delay);
                }
            } catch (Exception e) {
                captureFailed(ErrorCodes.ERROR_VERIFY_FAILED, e.getLocalizedMessage(), delay);
            }
        } else {
            // Below the maximum the broker is only told about the attempt, and the capture is not
            // failed.
            notifyVerificationAttemptFailed(getHandlerID(), params, 0);
        }

        // Once locked, the stored and local counts return to 0.
        if (resetAttempts()) {
            attempts = 0;
        }
    }

    protected void incrementRegFailures() {
        regAttempts = getRegAttempts();
        getInfoExtensions().putInt("info.attempts", regAttempts);
    }

    /**
     * A count of 1 uses the singular text and more than 1 the count-bearing text. 0 or a negative
     * value, including the -1 used when the count is missing, asks the user to try again.
     */
    protected void reportRetriesRemaining(int retriesRemaining, String errorMessage) {

        String message = null;

        if (retriesRemaining > 0) {
            if (retriesRemaining == 1) {
                message = errorMessage + "\n" + getContext().getString(R.string.retry_remaining);
            }
            else {
                message = errorMessage + "\n" + getContext().getString(R.string.retries_remaining, retriesRemaining);
            }

        }
        else {
            message = errorMessage + "\n" + getResources().getString(R.string.try_again);
        }

        showMessage(message, false);
    }

    /**
     * Reflects the shared BusyIndicator state, not a flag of this fragment.
     */
    protected boolean isAuthenticateWait() {
        return BusyIndicator.isBusy();
    }

    protected void onAuthenticateWait(boolean enabled) {
        setBusy(enabled);
    }

    /**
     * The indicator is tied to the current activity, so calls made after detaching pass a null
     * activity.
     */
    protected void setBusy(boolean enabled) {
        if (enabled) {
            BusyIndicator.setBusy(getActivity(), null);
        } else {
            BusyIndicator.setNotBusy(getActivity());
        }
    }

    protected boolean isCancelled() {
        return captureCancelled;
    }

    @Override
    public boolean isCancelledByParentActivity() {
        return cancelledByParentActivity;
    }

    @Override
    public void setCancelledByParentActivity(boolean value) {
        this.cancelledByParentActivity = value;
    }

    /**
     * Overwrites the UNLOCKED default written by addFailedAttemptParams. The remaining seconds are
     * added only for a temporary lock.
     */
    protected void addFailedAttemptLockedParams(Bundle bundle, Authenticator.Lock lock, int secondsRemaining) {
        bundle.putString("lockStatus", lock.toString());

        if (lock == Authenticator.Lock.TEMPORARY) {
            bundle.putInt("tempLockSeconds", secondsRemaining);
        }
    }

    protected void onAttempt(int attemptNumber, boolean warn) {
        //override for any processing to be called for each attempt
        //and override the warning logic
    }

    /**
     * Hook that by default only shows the retries message and does not fail the capture.
     */
    protected void onServerAuthenticationFailed(int retriesRemaining, String errorMessage) {
        reportRetriesRemaining(retriesRemaining, errorMessage);
    }

    /**
     * Complete the registration process.
     * Increment the registration count and complete the capture and keys registration process.
     * @param successMessageId           The message to show if registration has been successful.
     * @param failureMessageId           The message to show if registration has failed.
     * @throws Exception
     */
    protected void completeRegistration(int successMessageId, int failureMessageId) throws Exception {
        completeRegistration(successMessageId, failureMessageId, DELAY_MILLIS);
    }

    /**
     * Complete the registration process.
     * Increment the registration count and complete the capture and keys registration process.
     * @param successMessageId           The message to show if registration has been successful.
     * @param failureMessageId           The message to show if registration has failed.
     * @param delay                      The delay after registration has completed and before control is passed to the managing activity.
     * @throws Exception
     */
    protected void completeRegistration(int successMessageId, int failureMessageId, Delay delay) throws Exception {
        completeRegistration(successMessageId, failureMessageId, convertToMillis(delay));
    }

    /**
     * Complete the registration process.
     * Increment the registration count and complete the capture and keys registration process.
     * @param successMessageId           The message to show if registration has been successful.
     * @param failureMessageId           The message to show if registration has failed.
     * @param delay                      The delay after registration has completed and before control is passed to the managing activity.
     * @throws Exception
     */
    protected void completeRegistration(int successMessageId, int failureMessageId, int delay) throws Exception {
        // The enrolment count is updated first. If that throws, the exception reaches the caller
        // and no key registration happens.
        StorageUtils.getDefaultStorage(getContext()).updateEnrollCount(getAuthenticatorId());
        completeCaptureAndRegisterKeys(successMessageId, failureMessageId, delay);
    }

    /**
     * Server data is merged into the argument extensions, so the extension getters below read the
     * server's status codes and retry count. The verify code takes priority over the auth code. A
     * retry count of 0 fails with max attempts; any other value, including a missing one, only
     * shows the retries message.
     */
    public void onUserAuthenticationFailed(Bundle extensions) {
        Bundle eventMetaData = getExtensions();
        eventMetaData.putAll(extensions);

        int authError =  getIntegerExtension("authStatusCode", -1);
        int verifyError = getIntegerExtension("authStatusCode.verify", -1);
        String errorMessageStr = null;

        if (authError == -1 && verifyError == -1) {
            captureFailed(ErrorCodes.ERROR_UNABLE_TO_PROCESS, "ADoS Authentication Status Codes are missing.", DELAY_MILLIS);
        }
        else {
            int retriesRemaining = getIntegerExtension("retriesRemaining", -1);
            errorMessageStr = getAuthError(verifyError, authError);

            if (retriesRemaining == 0) {
                captureFailed(ErrorCodes.ERROR_MAX_ATTEMPTS, getNoRetriesRemainingMessage(errorMessageStr), DELAY_MILLIS);
            }
            else {
                onServerAuthenticationFailed(retriesRemaining, errorMessageStr);
            }
        }
    }

    /**
     * Messaging stays enabled after this call, since an attempt failure is not terminal.
     */
    protected void notifyVerificationAttemptFailed(String handlerID, Bundle extensions, long delay) {
        if (isMessagingEnabled()) {
            Log.d("fingerfragment", "notifyVerificationAttemptFailed.");
            AuthenticationBroker.getInstance().notifyVerificationAttemptFailed(handlerID, extensions, delay);
        }
    }

    /**
     * Turns messaging off after sending, so later notifications for this session are dropped until
     * something enables it again.
     */
    protected void notifyAuthenticateComplete(String handlerID, String[] keys, Bundle info, long delay) {
        if (isMessagingEnabled()) {
            Log.d("fingerfragment", "notifyAuthenticateComplete.");
            AuthenticationBroker.getInstance().notifyAuthenticateComplete(handlerID, keys, info, delay);
            setMessagingEnabled(false);
        }
    }

    /**
     * Notify the result of the registration.
     * @param handlerID The ID of the Handler object used to manage the authentication mechanisms using the management interface.
     * @param key The ID of the key to be used during authentication.
     * @param info Bundle containing information pertaining to the authentication instance.
     * @param delay The time to delay before passing control to the activity that manages the authenticator.
     */
    protected void notifyRegisterComplete(String handlerID, String key, Bundle info, long delay) {
        if (isMessagingEnabled()) {
            Log.d("fingerfragment", "notifyRegisterComplete.");
            AuthenticationBroker.getInstance().notifyRegisterComplete(handlerID, key, info, delay);
            setMessagingEnabled(false);
        }
    }

    protected void notifyFailed(String handlerID, int code, String msg, long delay) {
        this.notifyFailed(handlerID, code, msg, delay, true);
    }

    /**
     * With terminate false, messaging stays on after the failure so that later results can still
     * be reported.
     */
    protected void notifyFailed(String handlerID, int code, String msg, long delay, boolean terminate) {
        if (isMessagingEnabled()) {
            Log.d("fingerfragment", "notifyFailed. SetMessagingEnabled " + !terminate);
            AuthenticationBroker.getInstance().notifyFailed(handlerID, code, msg, delay);
            setMessagingEnabled(!terminate);
        }
    }

    /**
     * Sent when the server ends the session, and it also turns messaging off.
     */
    protected void notifyTerminateComplete(long delay) {
        if (isMessagingEnabled()) {
            Log.d("fingerfragment", "notifyTerminateComplete.");
            AuthenticationBroker.getInstance().notifyTerminateComplete(delay);
            setMessagingEnabled(false);
        }
    }

    // Report authenticator locked
    protected void reportAuthenticatorLocked(LockCheckResult result) {
        switch(result.getState()) {
            case PERMANENT:
                showMessage(R.string.authenticator_locked, false);
                break;
            case MAX_ATTEMPTS:
                showMessage(R.string.authenticator_max_attempts, false);
                break;
            default:
                break;
        }
    }

    /**
     * The post puts the message on the handler thread, which is required when the caller runs on
     * the key-creation worker thread. A resource id of 0 shows nothing.
     */
    protected void reportCaptureFailed(Exception e, final int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showMessage(resId, false);
            }
        });
    }

    protected void reportCaptureSucceeded(final int id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showMessage(id, false);
            }
        });
    }

    public void setMessagingEnabled(boolean value) {
        this.messagingEnabled = value;
    }

    public boolean isMessagingEnabled() {
        return messagingEnabled;
    }

    /**
     * A verify code other than -1 takes priority, and the auth code is used only when no verify
     * code is present.
     */
    protected String getAuthError(int verifyErrorCode, int authErrorCode) {
        if (verifyErrorCode != -1) {
            return authErrorMapper.getErrorString(getContext(), verifyErrorCode);
        }
        else {
            return authErrorMapper.getErrorString(getContext(), authErrorCode);
        }
    }

    protected String getNoRetriesRemainingMessage(String errorMessageStr) {
        return errorMessageStr + "\n" + getContext().getString(R.string.authenticator_max_attempts);
    }

    public boolean checkPermissions(String permission) {
        return checkPermissions(permission, 0);
    }

    /**
     * Before Android M, permissions are granted at install, so the result is true. Otherwise a
     * missing permission is requested and false is returned, and the user's answer arrives later
     * through onRequestPermissionsResult.
     */
    public boolean checkPermissions(String permission, int requestCode) {

        boolean granted = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() != null) {
                if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = {permission};

                    granted = false;
                    requestPermissions(permissions, requestCode);
                }
            }
        }

        return granted;
    }

    /**
     * The dialog is kept so that onActivityResult can dismiss it, and it cannot be closed by
     * touching outside it.
     */
    protected void showOverlayAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.obscure_window_alert_title);
        builder.setMessage(R.string.obscure_window_alert_message);
        builder.setPositiveButton(R.string.obscure_window_positive_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        overlayAlertDialog = builder.create();
        overlayAlertDialog.setCanceledOnTouchOutside(false);
        overlayAlertDialog.show();
    }

    /**
     * Starts enabled, so the first terminal notification of a session is sent.
     */
    private boolean messagingEnabled = true;

    /**
     * A lock outcome passed to reportAuthenticatorLocked. The short constructor sets the seconds
     * until unlock to 0.
     */
    protected class LockCheckResult{

        private final LockState state;
        private final int secondsUntilUnlocked;

        public LockCheckResult(LockState state, int secondsUntilUnlocked) {
            this.state = state;
            this.secondsUntilUnlocked = secondsUntilUnlocked;
        }

        public LockCheckResult(LockState state) {
            this(state, 0);
        }

        public int getSecondsUntilUnlocked() {
            return secondsUntilUnlocked;
        }

        public LockState getState(){
            return state;
        }
    }

    protected enum LockState {TEMPORARY,PERMANENT,MAX_ATTEMPTS};

}
