/*
 * Base for capture controllers that read their settings from the arguments Bundle passed to
 * initialize, gather results in one response-extensions Bundle, and report outcomes to a
 * controller listener and an optional per-call completion listener. Calls must come in order:
 * initialize, then startCapture, then completeCapture, cancelCapture or completeCaptureWithError.
 * Completion runs a background task that either creates a key pair for a missing alias or resets
 * attempt counters. It then returns to the main thread, where captureComplete persists the
 * extensions and sends the register or authenticate notification. Every error path ends in
 * captureFailed, which reports at most one failure per started capture.
 */
package com.qualevik.sdk.authenticator.controller;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.GlobalAuthAttempts;
import com.qualevik.sdk.authenticator.VerificationAttemptParameters;
import com.qualevik.sdk.authenticator.capture.CaptureArguments;
import com.qualevik.sdk.authenticator.common.R;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.SharedPreference;
import com.qualevik.sdk.authenticator.util.StopWatch;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;

/**
 * Subclasses supply the four abstract hooks and may override the destroyOn hooks, the storage id
 * and key creation to change what the listener sees.
 */
public abstract class BaseCaptureController implements CaptureControllerProtocol, VerificationAttemptParameters, CaptureArguments, InitializableController {

    /**
     * Receives register, authenticate, terminate, failure and destroy events; each notify method
     * does nothing while it is null.
     */
    private CaptureControllerListener controllerListener;
    private CaptureCompleteListener captureCompleteListener;
    /**
     * Set by the first failure after startCapture so that later failures neither overwrite the
     * error extensions nor notify again.
     */
    private boolean captureFailed;
    private Context context;
    /**
     * Only startCapture writes this, so once set it stays true for the instance; checkIfStarted
     * depends on it.
     */
    private boolean started;
    private Bundle arguments;
    /**
     * Shared by the success and failure paths and written to storage under "extensions" at the end
     * of either path.
     */
    private Bundle responseExtensions = new Bundle();
    /**
     * Started in startCapture and stopped into the response extensions when the capture completes
     * or fails, so the elapsed time travels with the result.
     */
    private StopWatch stopWatch = new StopWatch("info.time");
    private int regAttempts = 0;
    /**
     * Static and not final, and each instance copies it once at construction, so changing it later
     * affects only controllers created afterwards.
     */
    public static int DEFAULT_TERMINATION_DELAY_MILLIS;
    private int terminationDelay = DEFAULT_TERMINATION_DELAY_MILLIS;

    /**
     * Runs on the background thread before any key work; returning false ends completion with no
     * result and no notification.
     */
    protected abstract boolean preCompleteCapture(CaptureCompleteListener listener);

    protected abstract boolean isNotifyListenerOfClientCaptureComplete();

    /**
     * Called on the main thread as the first step of captureComplete; an exception here sends the
     * capture into the client-error path.
     */
    protected abstract void onCaptureComplete() throws Exception;

    /**
     * Called only when no key has to be created, which means the alias is null or the key already
     * exists.
     */
    protected abstract void resetAttemptsOnSuccess();

    @Override
    public void initialize(Context context, Bundle arguments) {
        this.context = context;
        this.arguments = arguments;
    }

    @Override
    public void destroy() {
        notifyDestroyed();
    }

    protected Context getContext() {
        return context;
    }

    protected Bundle getArguments() {
        return arguments;
    }

    @Override
    public void putResponseExtension(String name, String value) {
        getResponseExtensions().putString(name, value);
    }

    @Override
    public Bundle getResponseExtensions() {
        return responseExtensions;
    }

    /**
     * An unknown enum name raises IllegalArgumentException, which is swallowed, so a bad
     * "extra.type" returns null, the same as a missing one; getAuthenticationMode and getFactor
     * work the same way.
     */
    @Override
    public Authenticator.Type getType() {
        Authenticator.Type result = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            String type = arguments.getString("extra.type");

            if (type != null) {
                try {
                    result = Authenticator.Type.valueOf(type);
                } catch (IllegalArgumentException e) {
                    // Ignore as null will be returned
                }
            }
        }
        return result;
    }

    @Override
    public String getAuthenticatorId() {
        String id = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString("extra.id");
        }
        return id;
    }

    @Override
    public ControllerConfiguration.AuthenticationMode getAuthenticationMode() {
        ControllerConfiguration.AuthenticationMode result = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            String authenticationMode = arguments.getString("extra.authentication.mode");
            if (authenticationMode != null) {
                try {
                    result = ControllerConfiguration.AuthenticationMode.valueOf(authenticationMode);
                } catch (IllegalArgumentException e) {
                    // Ignore as null will be returned
                }
            }
        }

        return result;
    }

    /**
     * The single alias used to create keys and to report registration; getKeyList is what the
     * authenticate notification reports instead.
     */
    protected String getKey() {
        String result = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            result = arguments.getString("extra.key");
        }
        return result;
    }

    protected String[] getKeyList() {
        String[] result = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            result = arguments.getStringArray("extra.keys");
        }
        return result;
    }

    @Override
    public boolean isRegistration() {
        boolean result = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            result = arguments.getBoolean("extra.registration", false);
        }
        return result;
    }

    /**
     * A missing or unrecognised mode gives null here, which counts as not enrolling.
     */
    @Override
    public boolean isEnrol() {
        return getAuthenticationMode() == ControllerConfiguration.AuthenticationMode.ENROL;
    }

    @Override
    public Bundle getExtensions() {
        Bundle result = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            result = arguments.getBundle("extra.extensions");
        }
        return result;
    }

    @Override
    public Authenticator.Factor getFactor() {
        Authenticator.Factor factor = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            String factorString = arguments.getString("extra.factor");
            if (factorString != null) {
                try {
                    factor = Authenticator.Factor.valueOf(factorString);
                } catch (IllegalArgumentException e) {
                    // Ignore as null will be returned
                }
            }
        }

        return factor;
    }

    /**
     * Only string values count, because a value of another type under the name makes getString
     * return null and so gives false.
     */
    @Override
    public boolean isExtensionPresent(String name) {
        boolean result = false;
        Bundle extensions = getExtensions();
        if (extensions != null) {
            if (extensions.getString(name) != null) {
                result = true;
            }
        }

        return result;
    }

    /**
     * The default is returned both when there is no extensions Bundle and when the name is absent
     * from it.
     */
    @Override
    public String getExtension(String name, String defaultValue) {
        String value = defaultValue;
        Bundle extensions = getExtensions();
        if (extensions != null) {
            value = extensions.getString(name, defaultValue);
        }
        return value;
    }

    /**
     * Absent values give the default, for example a missing name with default 5 returns 5, while a
     * present value such as "abc" makes parseInt throw NumberFormatException to the caller.
     */
    @Override
    public int getIntegerExtension(String name, int defaultValue) {
        int value = defaultValue;
        String extensionValue = getExtension(name, null);
        if (extensionValue != null) {
            value = Integer.parseInt(extensionValue);
        }
        return value;
    }

    @Override
    public float getFloatExtension(String name, float defaultValue) {
        float value = defaultValue;
        String extensionValue = getExtension(name, null);
        if (extensionValue != null) {
            value = Float.valueOf(extensionValue);
        }
        return value;
    }

    @Override
    public double getDoubleExtension(String name, double defaultValue) {
        double value = defaultValue;
        String extensionValue = getExtension(name, null);
        if (extensionValue != null) {
            value = Double.valueOf(extensionValue);
        }
        return value;
    }

    /**
     * Only "true" in any letter case parses as true, so a present value such as "yes" gives false
     * rather than the default.
     */
    @Override
    public boolean getBooleanExtension(String name, boolean defaultValue) {
        boolean value = defaultValue;
        String extensionValue = getExtension(name, null);
        if (extensionValue != null) {
            value = Boolean.parseBoolean(extensionValue);
        }
        return value;
    }

    /**
     * Reads the stored failure count without changing it and adds one, so a stored 2 reports
     * attempt 3; when the storage id is left as the default empty id it returns 0.
     */
    @Override
    public int getCurrentRegAttempt() {
        if (getRegCounterStorageId().equals("")) {
            return 0;
        }
        int numFails = SharedPreference.getInt(getContext(), getRegCounterStorageId());
        return numFails + 1;
    }

    /**
     * Increments the persisted counter through getRegAttempts and copies the new count into
     * "info.attempts" for the response.
     */
    @Override
    public void notifyFailedRegistrationAttempt() {
        regAttempts = getRegAttempts();
        getResponseExtensions().putInt("info.attempts", regAttempts);
    }

    @Override
    public int getTerminationDelay() {
        return terminationDelay;
    }

    @Override
    public void setTerminationDelay(int millis) {
        terminationDelay = millis;
    }

    /**
     * Writes 0 under the storage id, so the next getCurrentRegAttempt reports 1.
     */
    @Override
    public void resetRegistrationAttempts() {
        SharedPreference.putInt(getContext(), getRegCounterStorageId(), 0);
    }

    /**
     * Subclasses override this to give the preference key of the registration failure counter; the
     * base value makes getCurrentRegAttempt return 0.
     */
    protected String getRegCounterStorageId() {
        return "";
    }

    /**
     * Clearing the failure flag lets a restarted capture report a new failure.
     */
    @Override
    public void startCapture() {
        started = true;
        captureFailed = false;
        stopWatch.start();
    }

    /**
     * Cancellation is reported as an ordinary failure with ERROR_CANCELED and no message, so it is
     * ignored if a failure was already reported.
     */
    @Override
    public void cancelCapture() {
        checkIfStarted();
        captureFailed(ErrorCodes.ERROR_CANCELED, null);
    }

    @Override
    public void completeCapture() {
        completeCapture(null);
    }

    @Override
    public void completeCaptureWithError(AuthenticatorError error) {
        checkIfStarted();
        captureFailed(error.getCode(), error.getMessage());
    }
    
    /**
     * Passing allowFallback here replaces the destroyOnFailed default that the single-argument
     * overload uses.
     */
    @Override
    public void completeCaptureWithError(AuthenticatorError authenticatorError, boolean allowFallback) {
        checkIfStarted();
        captureFailed(authenticatorError.getCode(), authenticatorError.getMessage(), allowFallback);
    }

    /**
     * Does key work off the main thread, then reports on the main thread through onPostExecute; a
     * new instance is made for each completion.
     */
    protected class CompleteCaptureTask extends AsyncTask<Void, Void, CompleteCaptureResult> {

        private final CaptureCompleteListener listener;

        public CompleteCaptureTask(CaptureCompleteListener listener) {
            this.listener = listener;

        }

        @Override
        protected CompleteCaptureResult doInBackground(Void... voids) {
            try {
                // A false result makes both fields of the result empty, so onPostExecute does
                // nothing at all.
                if (!preCompleteCapture(listener)){
                    return new CompleteCaptureResult(null, false);
                }

                String alias = getKey();

                Bundle properties = new Bundle();
                properties.putString("key.property.algorithm", "EC");
                // The optional "keyStoreOrder" extension is passed to the factory with the EC
                // algorithm property to choose the store.
                String keyStoreOrder = BaseCaptureController.this.getExtension("keyStoreOrder", null);
                if (keyStoreOrder != null) {
                    properties.putString("keyStoreOrder", keyStoreOrder);
                }
                SecureKeyStore secureKeyStore = SecureStorageFactory.getKeyStoreInstance(getContext(), properties);
                // A key is created only when an alias exists and the store lacks it; otherwise the
                // task takes the success-reset branch.
                if (alias != null && !secureKeyStore.hasKey(alias)) {
                    Bundle props = new Bundle();
                    String attestationChallengeString = getExtension("key.attestation.challenge", null);
                    if (attestationChallengeString != null) {
                        // The challenge extension is Base64 text and is decoded to raw bytes
                        // before it is passed to key creation.
                        props.putByteArray("key.property.attestation.challenge", Base64.decode(attestationChallengeString, Base64.DEFAULT));
                    }
                    // The sign timeout is divided by 1000 with integer division, so 2500 gives 2
                    // and any value under 1000 gives 0.
                    props.putInt("key.property.validity.duration", StorageUtils.getDefaultStorage(getContext()).getSignTimeout(getAuthenticatorId())/1000);
                    createAuthenticatorKeys(secureKeyStore, alias, props);
                    // Attestation output is added only when a challenge was supplied; a null
                    // result from the store is replaced by a fixed placeholder so the key is
                    // always present in that case.
                    if (attestationChallengeString != null) {
                        String attestationString = secureKeyStore.getKeyAttestationData(alias);
                        if (attestationString != null) {
                            getResponseExtensions().putString("key.attestation", attestationString);
                        } else {
                            getResponseExtensions().putString("key.attestation", "p");
                        }
                    }
                    getResponseExtensions().putString("keyStoreType", secureKeyStore.getType());
                    getResponseExtensions().putString("dataStoreType", getDataStorageType());

                    return new CompleteCaptureResult(null, true);
                } else {
                    // A null factor also counts as not silent, so the global attempt counter is
                    // reset for every factor except SILENT.
                    if (BaseCaptureController.this.getFactor() != Authenticator.Factor.SILENT) {
                        GlobalAuthAttempts.getInstance().reset();
                    }
                    resetAttemptsOnSuccess();
                    return new CompleteCaptureResult(null, true);
                }
            } catch (Exception e) {
                return new CompleteCaptureResult(e, false);
            }
        }

        /**
         * An exception from the background work, or from captureComplete itself, is routed to
         * throwCaptureCompleteException, so both sides fail the same way.
         */
        @Override
        protected void onPostExecute(CompleteCaptureResult result) {
            if (result.getException() != null) {
                throwCaptureCompleteException(result.getException(), getContext().getString(R.string.data_capture_failed), listener);
            } else if (result.isPerformCaptureComplete()){
                try {
                    captureComplete(listener);
                } catch (Exception e) {
                    throwCaptureCompleteException(e, getContext().getString(R.string.data_capture_failed), listener);
                }
            }
        }

    }

    /**
     * Carries the background outcome to the main thread; an exception means failure, and otherwise
     * the flag says whether captureComplete should run.
     */
    protected class CompleteCaptureResult {

        private final Exception exception;
        private final boolean performCaptureComplete;

        CompleteCaptureResult(Exception exception, boolean performCaptureComplete) {
            this.exception = exception;
            this.performCaptureComplete = performCaptureComplete;

        }

        public Exception getException() {
            return exception;
        }

        public boolean isPerformCaptureComplete() {
            return performCaptureComplete;
        }

    }

    /**
     * The catch sends any error raised while starting the task through the same failure path as
     * errors raised inside it.
     */
    protected void completeCaptureAndRegisterKeys(CaptureCompleteListener listener) {
        try {
            CompleteCaptureTask completeCaptureTask = new CompleteCaptureTask(listener);
            completeCaptureTask.execute();
        } catch (Exception e) {
            throwCaptureCompleteException(e, getContext().getString(R.string.data_capture_failed), listener);
        }
    }

    /**
     * Removes the four capture entries from the persisted "extensions" bundle and leaves the other
     * stored extensions in place.
     */
    protected void clearCaptureData() {
        String[] keys = {"capture.schemeId", "capture.iv", "capture.data", "capture.cdek"};
        StorageUtils.clearKeysFromBundle(getContext(), "extensions", keys);
    }

    /**
     * The subclass hook runs first so that any extensions it adds are included in the timing and
     * in the stored bundle.
     */
    protected void captureComplete(CaptureCompleteListener listener) throws Exception {

        onCaptureComplete();
        // The token is the current time in milliseconds written as text.
        getResponseExtensions().putString("token", String.valueOf(System.currentTimeMillis()));
        // The stop must come before setBundle so that the timing values are stored along with the
        // rest.
        stopWatch.stop(getResponseExtensions());

        //Store extension data
        StorageUtils.setBundle(getContext(), "extensions", getResponseExtensions());

        // The client listener hears of success before the controller listener, whose handlers
        // default to destroy after completion.
        if (isNotifyListenerOfClientCaptureComplete()) {
            notifyListenerOfTerminateSuccess(listener);
        }

        // Registration reports the single key, and authentication reports the key list, which may
        // be null.
        if (isRegistration()) {
            notifyRegisterComplete(getKey());
        } else {
            notifyAuthenticateComplete(getKeyList());
        }
    }

    /**
     * Gives "None" when no enrolment storage type is recorded for this authenticator id.
     */
    protected String getDataStorageType() throws Exception {
        String dataStorageType = StorageUtils.getEnrolmentStorageType(getContext(), getAuthenticatorId());

        return dataStorageType == null ? "None" : dataStorageType;
    }

    /**
     * The base version creates the pair under getKey(), which is the same value that the
     * completion task passes as alias; the props carry the challenge and the validity duration.
     */
    protected void createAuthenticatorKeys(SecureKeyStore secureKeyStore, String alias, Bundle props) throws Exception {
        secureKeyStore.createKeyPair(getKey(), props);
    }

    protected void captureFailed(int error, String message) {
        captureFailed(error, message, null);
    }

    /**
     * A null allowFallback selects the overload that uses destroyOnFailed(), while a non-null
     * value is passed on as given.
     */
    protected void captureFailed(int error, String message, Boolean allowFallback) {
        if (!captureFailed) {
            Log.d("DAON", "ctrlr captureFailed");
            captureFailed = true;
            // The code and message are written before the stopwatch stops, so the stored bundle
            // holds the error as well as the timing.
            getResponseExtensions().putInt("info.error.code", error);
            getResponseExtensions().putString("info.error.message", message);
            if (getResponseExtensions() != null) {
                stopWatch.stop(getResponseExtensions());
                //Store extension data
                StorageUtils.setBundle(getContext(), "extensions", getResponseExtensions());
            }
            if (allowFallback == null) {
                notifyFailed(error, message);
            } else {
                notifyFailed(error, message, allowFallback);
            }

        }
    }

    protected boolean isCaptureFailed() {
        return captureFailed;
    }

    protected void checkIfStarted() {
        if (!started) {
            throw new IllegalStateException("The controller is not started.");
        }
    }

    protected boolean isStarted() {
        return started;
    }

    protected StopWatch getStopWatch() {
        return stopWatch;
    }

    /**
     * Lets subclasses clear the flag so a later failure is reported again without calling
     * startCapture.
     */
    protected void setCaptureFailed(boolean captureFailed) {
        this.captureFailed = captureFailed;
    }

    protected void notifyDestroyed() {
        if (this.controllerListener != null) {
            this.controllerListener.onDestroyed(this);
        }
    }

    /**
     * The destroyOn hooks all return true here and give the boolean that the notify overloads
     * forward to the listener as allowFallback.
     */
    protected boolean destroyOnAuthenticateComplete() {
        return true;
    }

    protected void notifyAuthenticateComplete(final String[] keys) {
        notifyAuthenticateComplete(keys, destroyOnAuthenticateComplete());
    }

    protected void notifyAuthenticateComplete(final String[] keys, final boolean allowFallback) {
        CaptureControllerListener listener = this.controllerListener;
        if (listener != null) {
            listener.onAuthenticateComplete(this, keys, allowFallback);
        }
    }

    protected boolean destroyOnRegisterComplete() {
        return true;
    }

    protected void notifyRegisterComplete(final String key) {
        notifyRegisterComplete(key, destroyOnRegisterComplete());
    }

    protected void notifyRegisterComplete(final String key, final boolean allowFallback) {
        if (this.controllerListener != null) {
            Log.d("DAON", "ctrlr notify register complete");
            this.controllerListener.onRegisterComplete(this, key, allowFallback);
        }
    }

    protected boolean destroyOnTerminateComplete() {
        return true;
    }

    protected void notifyTerminateComplete() {
        notifyTerminateComplete(destroyOnTerminateComplete());
    }

    protected void notifyTerminateComplete(final boolean allowFallback) {
        CaptureControllerListener listener = this.controllerListener;
        if (listener != null) {
            listener.onTerminateComplete(this, allowFallback);
        }
    }

    /**
     * Does not set captureFailed, so the capture can go on after a failed verification attempt.
     */
    protected void notifyVerificationAttemptFailed(final Bundle extensions) {
        if (this.controllerListener != null) {
            Log.d("DAON", "ctrlr verification attempt failed");
            this.controllerListener.onVerificationAttemptFailed(this, extensions);
        }
    }

    protected boolean destroyOnFailed() {
        return true;
    }

    protected void notifyFailed(final int error, final String message) {
        notifyFailed(error, message, destroyOnFailed());
    }

    protected void notifyFailed(final int error, final String message, final boolean allowFallback) {
        if (this.controllerListener != null) {
            Log.d("DAON", "ctrlr notify failed");
            this.controllerListener.onFailed(this, error, message, allowFallback);
        }
    }

    /**
     * Sends a result tagged "TerminateSuccess" to the per-call listener only, not to the
     * controller listener.
     */
    protected void notifyListenerOfTerminateSuccess(CaptureCompleteListener listener) {
        Log.d("dsmg", "notifyListenerOfTerminateSuccess");
        if (listener != null) {
            listener.onCaptureComplete(new CaptureCompleteResult("TerminateSuccess"));
        }
    }

    protected void notifyListenerOfClientError(AuthenticatorError error, CaptureCompleteListener listener) {
        if (listener != null) {
            listener.onCaptureComplete(new CaptureCompleteResult("ClientError", error));
        }
    }

    /**
     * Tells the per-call listener first and then the controller listener through captureFailed,
     * which stays silent if a failure was already reported.
     */
    protected void throwCaptureCompleteClientError(AuthenticatorError error, CaptureCompleteListener listener) {
        notifyListenerOfClientError(error, listener);
        captureFailed(error.getCode(), error.getMessage());
    }

    protected void throwCaptureCompleteClientError(AuthenticatorError error, CaptureCompleteListener listener, boolean allowFallback) {
        notifyListenerOfClientError(error, listener);
        captureFailed(error.getCode(), error.getMessage(), allowFallback);
    }

    /**
     * Chooses error 2002 in enrol mode and 2001 otherwise, and uses the exception's localized
     * message, which may be null, as the message.
     */
    protected void throwCaptureCompleteException(Exception exception, String defaultErrorMessage, CaptureCompleteListener listener) {
        Log.e("DAON", defaultErrorMessage, exception);
        int errorCode;
        if (isEnrol()) {
            errorCode = 2002;
        } else {
            errorCode = 2001;
        }

        String errorMessage = exception.getLocalizedMessage();

        if (listener != null) {
            // The client result carries both the built error and the original exception, so the
            // listener can inspect the cause.
            listener.onCaptureComplete(new CaptureCompleteResult("ClientError", new AuthenticatorError(errorCode, errorMessage), exception));
        }
        captureFailed(errorCode, errorMessage);
    }

    /**
     * Read, increment and write back: a stored count of 2 becomes 3, which is both saved and
     * returned.
     */
    protected int getRegAttempts() {
        int numFails = 0;
        String storageId = getRegCounterStorageId();
        numFails = SharedPreference.getInt(getContext(), storageId);
        numFails++;
        SharedPreference.putInt(getContext(), storageId, numFails);
        return numFails;
    }

    @Override
    public String getInstanceId() {
        String result = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            result = arguments.getString("extra.handler.id");
        }
        return result;
    }

    @Override
    public void setListener(CaptureControllerListener listener) {
        this.controllerListener = listener;
    }

    /**
     * Throws IllegalStateException before startCapture, and otherwise starts the background
     * completion task.
     */
    @Override
    public void completeCapture(CaptureCompleteListener listener) {
        checkIfStarted();
        completeCaptureAndRegisterKeys(listener);
    }

    public CaptureCompleteListener getCaptureCompleteListener() {
        return captureCompleteListener;
    }

    /**
     * Stored for getters only; completion uses the listener passed to completeCapture, not this
     * field.
     */
    public void setCaptureCompleteListener(CaptureCompleteListener captureCompleteListener) {
        Log.d("DAON", "BaseCaptureController setCaptureCompleteListener");
        this.captureCompleteListener = captureCompleteListener;
    }

    protected CaptureControllerListener getControllerListener() {
        return controllerListener;
    }
}
