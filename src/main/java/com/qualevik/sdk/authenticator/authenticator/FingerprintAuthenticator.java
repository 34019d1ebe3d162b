/*
 * Fingerprint authenticator that signs either through the superclass or directly through
 * IXABiometricFactor, depending on the access.biometry option. performPreRegAndAuthChecks sets
 * that flag, so it must run before sign. sign waits for a resumed lifecycle owner before
 * authenticating. A wrapper handler relays each result to the caller's handler, the authenticator
 * callback and the capture listener. Registration is silent only when a silent option is given.
 * Deregister and reset clear EC keys and preferences.
 */
package com.qualevik.sdk.authenticator.authenticator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteResult;
import com.qualevik.sdk.authenticator.controller.impl.FingerprintCaptureController;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;
import com.qualevik.sdk.crypto.exception.SecurityFactoryException;
import com.qualevik.sdk.device.IXAAuthenticationHandler;
import com.qualevik.sdk.device.IXABiometricFactor;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.KeyStoreException;
import java.security.SignatureException;

public class FingerprintAuthenticator extends SilentAuthenticator {

    /**
     * Refreshed from the options on every pre-registration or authentication check; while it is
     * false, sign defers to the superclass.
     */
    private boolean accessBiometry = false;
    /**
     * Set to true by register. Until then getUnlockExtension returns false, which makes
     * getReenrollExtension return true.
     */
    private boolean registering;

    /**
     * Each event goes to the wrapped handler first, then to the callback or the capture listener.
     * The wrapped handler must be non-null, while the callback and the listener may be null.
     */
    private static class CallbackAuthenticationHandler implements IXAAuthenticationHandler {
        Authenticator authenticator;
        AuthenticatorCallback callback;
        IXAAuthenticationHandler handler;
        CaptureCompleteListener captureListener;

        public CallbackAuthenticationHandler(Authenticator authenticator, AuthenticatorCallback callback, IXAAuthenticationHandler handler, CaptureCompleteListener listener) {
            this.authenticator = authenticator;
            this.callback = callback;
            this.handler = handler;
            captureListener = listener;
        }

        @Override
        public void onAuthenticationAttempt(int attemptCount) {
            handler.onAuthenticationAttempt(attemptCount);
            if (callback != null) {
                Bundle info = new Bundle();
                info.putInt("attempt", attemptCount);
                callback.onVerificationAttemptFailed(authenticator, info);
            }
        }

        @Override
        public void onAuthenticationComplete(byte[] signature) {
            Log.d("ff2", "sign:complete");
            handler.onAuthenticationComplete(signature);
            if (captureListener != null) {
                captureListener.onCaptureComplete(new CaptureCompleteResult("TerminateSuccess"));
            }
        }

        @Override
        public void onAuthenticationFailed(int code, CharSequence message) {
            handler.onAuthenticationFailed(code, message);
            if (captureListener != null) {
                captureListener.onCaptureComplete(new CaptureCompleteResult("TerminateFailure"));
            }
        }
    }


    public FingerprintAuthenticator(Context context, CaptureFragmentFactory captureFragmentFactory) {
        super(context, captureFragmentFactory);
    }

    @Override
    public boolean deregister(String tag, String reason, boolean killNow) throws Exception {
        if (killNow) {
            clearFingerprintData();
        }
        SharedPreference.remove(getContext(), "PREFS_DAON_FingerprintCounter");
        return super.deregister(tag, reason, killNow);
    }

    @Override
    protected String[] getEncryptedFilenames() {
        // Empty, because this authenticator keeps its material in the EC key store and in shared
        // preferences, not in encrypted files.
        return new String[] {};
    }

    @Override
    protected Class<?> getDefaultController() {
        return FingerprintCaptureController.class;
    }

    @Override
    public String getDescription() {
        return "Daon Fingerprint Authenticator";
    }

    @Override
    public Factor getFactor() {
        return Factor.FINGERPRINT;
    }

    @Override
    public Bitmap getIcon() {
        return BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_authenticator_fingerprint);
    }

    @Override
    public String getID() {
        return "0749093b-c359-4304-b07d-dc786a76a31a";
    }

    @Override
    public String getName() {
        return "Android Local Biometrics Authenticator";
    }

    @Override
    protected ErrorInfo getNoBiometricsError() {
        // Uses the same code 1001 that register reports when no fingerprints are enrolled.
        return new ErrorInfo(1001, getContext().getString(R.string.error_no_prints));
    }

    @Override
    public Authenticator.Protection getProtection() {
        return Authenticator.Protection.HARDWARE;
    }

    @Override
    public int getVersionCode() {
        return 2;
    }

    @Override
    public String getVersionName() {
        return "1.1.0.0";
    }

    @Override
    protected boolean isEnrolled() {
        return IXABiometricFactor.isEnrolled(getContext());
    }

    @Override
    public boolean isSupported() {
        return IXABiometricFactor.isSupported(getContext());
    }

    @Override
    protected void performPreRegAndAuthChecks(boolean retried, Bundle options) throws Exception {
        super.performPreRegAndAuthChecks(retried, options);
        accessBiometry = getFlag(options, "access.biometry", false);
    }

    @Override
    public String register(String tag, Bundle options, AuthenticatorCallback callback) throws Exception {
        // Set before the unlock check, because getUnlockExtension returns true only once this is
        // set.
        registering = true;
        // Without the silent.registration or silent option, the superclass handles registration.
        if (!getUnlockExtension(options)) {
            return super.register(tag, options, callback);
        }
        if (!isEnrolled()) {
            // Add auth method mapping to enrolment storage.
            StorageUtils.updateEnrolmentStorage(getContext(), getID(), getKeyStoreOrderExtension(options));
        }
        initRegistration(tag, options, callback);
        // Checked again after the storage update. It queries the device, so a device without
        // fingerprints gets error 1001 instead of a background registration.
        if (isEnrolled()) {
            registerInBackground();
        } else {
            notifyResult(true, 1001, getContext().getString(R.string.error_no_prints));
        }
        return getUniqueInstanceId();
    }

    @Override
    public void reset() throws Exception {
        super.reset();
        clearFingerprintData();
        SharedPreference.remove(getContext(), "PREFS_DAON_FingerprintCounter");
    }

    @Override
    public void sign(LifecycleOwner owner, String tag, String prompt, byte[] data, IXAAuthenticationHandler handler) throws Exception {
        if (!accessBiometry) {
            super.sign(owner, tag, prompt, data, handler);
            return;
        }

        // Falls back to the lifecycle owner last stored on the capture controller; if neither
        // exists, signing fails.
        if (owner == null) {
            owner = FingerprintCaptureController.lifecycleOwner;
        }
        if (owner == null) {
            throw new SignatureException("No owner is available for authentication");
        }

        LifecycleOwner finalOwner = owner;
        // A new biometric factor is built on every call, from the tag and the key store properties
        // derived from the prompt.
        IXABiometricFactor biometricFactor = new IXABiometricFactor(getContext(), finalOwner, tag,
                26, getKeyStoreProperties(prompt));


        // Authentication runs at once only for a resumed owner; otherwise it waits for the next
        // ON_RESUME.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            this.authenticate(biometricFactor, data, new CallbackAuthenticationHandler(this, this.getCallback(), handler, FingerprintCaptureController.captureListener));
        } else {
            LifecycleObserver observer = new LifecycleObserver() {

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public void connectListener() {
                    // The observer removes itself so that it fires only once. The removal is
                    // posted to the main thread, where androidx lifecycle changes must happen.
                    runOnMainThread(() -> finalOwner.getLifecycle().removeObserver(this));
                    CallbackAuthenticationHandler callbackHandler = new CallbackAuthenticationHandler(FingerprintAuthenticator.this, FingerprintAuthenticator.this.getCallback(), handler, FingerprintCaptureController.captureListener);
                    try {
                        FingerprintAuthenticator.this.authenticate(biometricFactor, data, callbackHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callbackHandler.onAuthenticationFailed(BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE, e.toString());
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                public void disconnectListener() {

                }
            };
            // The observer must be added on the main thread, so when sign runs elsewhere this is
            // posted and happens later.
            runOnMainThread(() -> finalOwner.getLifecycle().addObserver(observer));
        }
    }

    private void clearFingerprintData() throws Exception {
        String alias = SharedPreference.getString(getContext(), "AuthKeyAlias");
        // The stored alias may be null if none was saved; failures inside removeKey are logged,
        // not thrown.
        removeKey(getContext(), alias);
        // Two fixed aliases are removed as well as the saved one, and a missing key only produces
        // a logged warning.
        removeKey(getContext(), "daon.fingerprint");
        removeKey(getContext(), "daon.fingerprint2");
        SharedPreference.remove(getContext(), "AuthKeyVersion");
        SharedPreference.remove(getContext(), "AuthKeyAlias");
        SharedPreference.remove(getContext(), "df2Mode");
    }

    private static void removeKey(Context context, String alias) throws Exception {
        // Every exception is caught and logged, so clearing the remaining aliases and preferences
        // still continues. A KeyStoreException gets a short message, while others get a full stack
        // trace.
        try {
            getEcKeyStore(context).removeKey(alias);
        } catch (KeyStoreException kse) {
            Log.w("DAON", "Failed to remove " + alias + " probably because it has been invalidated by the OS");
        } catch (Exception e) {
            Log.w("DAON", "Failed to remove " + alias + ". " + e.getMessage());
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            Log.w("DAON", sw.toString());
        }
    }

    protected static SecureKeyStore getEcKeyStore(Context context) throws SecurityFactoryException {
        // Each call asks the factory for a key store with only the algorithm property, set to EC.
        Bundle properties = new Bundle();
        properties.putString("key.property.algorithm", "EC");
        SecureKeyStore keyStore = SecureStorageFactory.getKeyStoreInstance(context, properties);
        return keyStore;
    }

    @Override
    protected boolean getReenrollExtension(Bundle options) {
        // The reverse of the silent path: true unless a register call has run and a silent option
        // is set.
        return !getUnlockExtension(options);
    }

    private boolean getFlag(Bundle options, String flagName, boolean fallback) {
        // Values are read as strings and parsed with Boolean.parseBoolean, so only "true" in any
        // case gives true. Null options, a missing key or a non-string value give the fallback.
        if (options != null) {
            String flagString = options.getString(flagName);
            if (flagString != null) {
                return Boolean.parseBoolean(flagString);
            }
        }
        return fallback;
    }

    private boolean getUnlockExtension(Bundle options) {
        return registering && (getFlag(options, "silent.registration", false) || getFlag(options, "silent", false));
    }

    private void runOnMainThread(Runnable action) {
        // On the main thread the action runs inline. From any other thread it is posted and runs
        // after this method returns.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isMainThread) {
            action.run();
        } else {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(action);
        }
    }
}
