package com.qualevik.sdk.authenticator.passcode;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.capture.IPasscodeRestrictionsManager;
import com.qualevik.sdk.authenticator.capture.SilentSRPPasscodeRestrictionsManager;
import com.qualevik.sdk.authenticator.capture.ados.CDEM1CaptureDataEncryptor;
import com.qualevik.sdk.authenticator.capture.ados.CaptureDataEncryptor;
import com.qualevik.sdk.authenticator.capture.ados.IServerAuthenticationErrorMapper;
import com.qualevik.sdk.authenticator.capture.ados.ServerAuthenticationErrorMapper;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.BundleUtils;
import com.qualevik.sdk.authenticator.util.StopWatch;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;

/**
 * Runs one silent SRP passcode enrolment or verification: captures SRP data off the main thread,
 * stores the result bundle under "extensions" and reports to the callback on the main thread. One
 * instance keeps the state of a single flow, so start methods overwrite the previous flow's
 * fields.
 */
public class SrpPasscodeProcessor {

    private Authenticator authenticator;
    private SrpResponseHandler srpHandler;
    private CaptureDataEncryptor dataEncryptor;
    private Authenticator.AuthenticatorCallback callback;
    private Bundle requestParams;
    private Context context;
    private EnrolmentMode mode;
    private IServerAuthenticationErrorMapper errorMapper;
    private StopWatch stopWatch = new StopWatch("info.time");
    private String keyAlias;
    private String[] keyIds;
    private boolean registration;
    private Bundle resultBundle;

    /**
     *
     * Parameters for local authentication.
     */
    public enum EnrolmentMode {
        /**
         * Enrol locally
         */
        SILENT_ENROL,
        /**
         * Verify locally
         */
        SILENT_VERIFY
    }

    /**
     * Constructor.
     * </p>
     * @param authenticator The Authenticator instance
     * @param context The application context
     * @param registration The registration flag. True if registration, else authentication.
     * @param mode The enrolment mode.
     */
    public SrpPasscodeProcessor(Authenticator authenticator, Context context, boolean registration, EnrolmentMode mode) {
        this.authenticator = authenticator;
        this.context = context;
        this.mode = mode;
        this.registration = registration;
        dataEncryptor = new CDEM1CaptureDataEncryptor();
        errorMapper = ServerAuthenticationErrorMapper.getInstance();
    }

    /**
     * A zero code means success: registration reports the key alias, authentication reports the
     * key ids. Any other code goes to onFailed. The callback must already be set by a start
     * method.
     */
    private void notifyResult(final int errorCode, final String errorMessage) {
        if (errorCode == 0) {
            if (registration) {
                callback.onRegisterComplete(authenticator, keyAlias);
            } else {
                callback.onAuthenticateComplete(authenticator, keyIds);
            }
        } else {
            callback.onFailed(authenticator, errorCode, errorMessage);
        }
    }

    /**
     * Creates the EC key pair for keyAlias only if the key store does not hold it yet. An existing
     * key returns early, so no attestation or store types are added to the result bundle in that
     * case.
     */
    private void ensureKeyPair() throws Exception {
        Bundle secureStorageParams = new Bundle();
        secureStorageParams.putString("key.property.algorithm", "EC");
        String keyStoreOrder = BundleUtils.getString(requestParams, "keyStoreOrder", null);
        if (keyStoreOrder != null) {
            secureStorageParams.putString("keyStoreOrder", keyStoreOrder);
        }

        SecureKeyStore keyStore = SecureStorageFactory.getKeyStoreInstance(context, secureStorageParams);

        if (keyStore.hasKey(keyAlias)) {
            return;
        }

        Bundle params = new Bundle();
        // The attestation challenge arrives Base64 encoded and is passed to the key store as raw
        // bytes.
        String key = BundleUtils.getString(requestParams, "key.attestation.challenge", null);
        if (key != null) {
            params.putByteArray("key.property.attestation.challenge", Base64.decode(key, 0));
        }

        keyStore.createKeyPair(keyAlias, params);

        // Attestation output is recorded only when a challenge was supplied. "p" stands in when
        // the store returns no attestation data, so the key is always present after a challenge.
        if (key != null) {
            String keyAttestation = keyStore.getKeyAttestationData(keyAlias);
            if (keyAttestation != null) {
                resultBundle.putString("key.attestation", keyAttestation);
            } else {
                resultBundle.putString("key.attestation", "p");
            }
        }

        resultBundle.putString("keyStoreType", keyStore.getType());
        resultBundle.putString("dataStoreType", getDataStoreType());
    }

    /**
     * Falls back to "None" when no enrolment storage type is recorded for this authenticator.
     */
    private String getDataStoreType() throws Exception {
        String dataStoreType = StorageUtils.getEnrolmentStorageType(context, authenticator.getID());
        return dataStoreType == null ? "None" : dataStoreType;
    }

    /**
     * Is this enrolment/authentication silent?
     * @return true for a silent enrolment, otherwise false.
     */
    protected boolean isSilentEnrol() {
        return mode == EnrolmentMode.SILENT_ENROL;
    }

    /**
     * Runs a registration/enrolment flow.
     * <p/>
     * @param keyAlias The alias of the key pair to create
     * @param requestParams The request parameters
     * @param callback The callback to notify upon completion
     * @throws Exception
     */
    public void startRegistration(String keyAlias, Bundle requestParams, Authenticator.AuthenticatorCallback callback) throws Exception {
        // Fields are set before the flow starts because the worker thread and finish() read them.
        this.keyAlias = keyAlias;
        this.requestParams = requestParams;
        this.callback = callback;
        // A fresh result bundle per flow keeps data from an earlier run out of the stored
        // extensions.
        this.resultBundle = new Bundle();

        //Start timer.
        stopWatch.start();

        // Only registration checks passcode restrictions; authentication skips them.
        runPasscodeFlow(true);
    }

    /**
     * Runs an authentication/local verification (SRP passcode) flow.
     * <p/>
     * @param keyIds The key identifiers
     * @param requestParams The request parameters
     * @param callback The callback to notify upon completion
     * @throws Exception
     */
    public void startAuthentication(String[] keyIds, Bundle requestParams, Authenticator.AuthenticatorCallback callback) throws Exception {
        this.keyIds = keyIds;
        this.requestParams = requestParams;
        this.callback = callback;
        this.resultBundle = new Bundle();

        //Start timer.
        stopWatch.start();

        runPasscodeFlow(false);
    }

    /**
     * Removes the encrypted capture entries from the stored "extensions" bundle, so that they do
     * not outlive the session.
     */
    private void clearCaptureKeys() {
        String[] captureKeys = new String[] {
                "capture.schemeId",
                "capture.iv",
                "capture.data",
                "capture.cdek" };
        StorageUtils.clearKeysFromBundle(context, "extensions", captureKeys);
    }

    /**
     * Fails only when a handler exists and rejects the response. Before any capture has run,
     * srpHandler is null and every response counts as valid. On failure, status 1004 is written
     * into the response so that onServerResponse maps it to a message.
     */
    private boolean isServerResponseValid(Bundle serverResponse) {
        if (srpHandler != null && !srpHandler.validateServerResponse(requestParams, serverResponse)) {
            Log.e("DAON", "SRP passcode mutual authentication failed");
            serverResponse.putString("authStatusCode", "1004");
            return false;
        }

        return true;
    }

    /**
     * Missing passcode (1009) and restriction failures (1404) are reported synchronously on the
     * caller's thread. Everything else runs on a new thread and reports through finish().
     */
    private void runPasscodeFlow(boolean checkRestrictions) throws Exception {

        // Get passcode
        final String passcode = BundleUtils.getString(requestParams, "value", null);
        if (passcode == null) {
            callback.onFailed(authenticator, 1009, "No passcode provided");
            return;
        }

        // Ensure passcode is valid
        if (checkRestrictions) {
            IPasscodeRestrictionsManager restrictions = new SilentSRPPasscodeRestrictionsManager(requestParams, context);
            final IPasscodeRestrictionsManager.PasscodeValidationError error = restrictions.validatePasscode(passcode);
            if (error != null) {
                callback.onFailed(authenticator, 1404, error.getMessage());
                return;
            }
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int errorCode = 0;
                String errorMessage = null;

                try {
                    // Create SRP capture data
                    srpHandler = SrpHandlerFactory.createGenerator(authenticator.getID());
                    final byte[] captureData = srpHandler.getPasscodeBytes(passcode, requestParams, isSilentEnrol());

                    // Ensure a key pair exists
                    if (registration) {
                        // The key pair must exist before encryption so that its store types land
                        // in the same result bundle.
                        ensureKeyPair();
                    }

                    // Encrypt the capture data into the result bundle
                    dataEncryptor.encryptCaptureData(captureData, requestParams, resultBundle);

                } catch (Exception e) {
                    // Any capture, key or encryption failure becomes 2002 regardless of mode.
                    errorCode = 2002;
                    errorMessage = e.getMessage();
                    Log.e("DAON", "SRP passcode registration exception: " + e.getMessage(), e);
                    finish(errorCode, errorMessage);
                    return;
                }

                finish(errorCode, errorMessage);
            }
        });

        thread.start();
    }

    /**
     * Stamps a millisecond token and the timing, stores the bundle, then posts the outcome to the
     * main looper. If storing fails, the mode decides the failure code: silent enrol gives 2002,
     * silent verify gives 2001.
     */
    protected void finish(final int errorCode, final String errorMessage) {
        try {
            String token = String.valueOf(System.currentTimeMillis());
            resultBundle.putString("token", token);
            // Timing is stopped before storage so the elapsed time is part of the persisted
            // bundle.
            stopWatch.stop(resultBundle);

            // Add additional info to the result bundle
            if (errorCode != 0) {
                resultBundle.putInt("info.error.code", errorCode);
                resultBundle.putString("info.error.message", errorMessage);
            }

            // Store the extensions bundle
            StorageUtils.setBundle(context, "extensions", resultBundle);

            // Callback is called on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(errorCode, errorMessage);
                }
            });

        } catch (Exception e) {

            final int failureCode;
            String operation = registration ? "registration" : "authentication";
            if (isSilentEnrol()) {
                failureCode = 2002;
            } else {
                failureCode = 2001;
            }

            Log.e("DAON", "Unexpected " + operation + " error: " + e.getMessage(), e);

            // Callback is called on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyResult(failureCode, e.getMessage());
                }
            });
        }
    }

    /**
     * Handle response from server.
     * @param responseBundle The server response
     */
    public void onServerResponse(Bundle responseBundle) {

        if (responseBundle != null) {
            requestParams.putAll(responseBundle);

            // Check if response contains an auth status code
            int serverAuthStatusCode = BundleUtils.getInt(requestParams, "authStatusCode", -1);

            int errorCode;
            String errorMessage;

            if (serverAuthStatusCode == -1) {
                errorCode = 2;
                errorMessage = "ADoS Authentication Status Code is missing.";
                finish(errorCode, errorMessage);

            } else {
                BundleUtils.getInt(requestParams, "retriesRemaining", -1);
                errorMessage = getErrorMessage(serverAuthStatusCode);
                if (isSilentEnrol()) {
                    errorCode = 2002;
                } else {
                    errorCode = 2001;
                }
                finish(errorCode, errorMessage);
            }
        }
    }

    private String getErrorMessage(int serverAuthStatusCode) {
        return errorMapper.getErrorString(context, serverAuthStatusCode);
    }

    /**
     * Terminates/cancels the current capture session.
     * <p/>
     * <br/>For SRP, mutual authentication is performed by checking the server response. A validation error is
     * generated if the response does not match the challenge.
     * @param completeAuth set true to validate the server response, otherwise false to terminate.
     * @param serverResponse The server's response to the challenge.
     * @param callback The callback to notify upon completion.
     */
    public void handleTerminate(final boolean completeAuth, final Bundle serverResponse, Authenticator.TerminateCallback callback) {

        if(completeAuth && !isServerResponseValid(serverResponse)) {
            onServerResponse(serverResponse);
        } else {
            // Clear the capture data from the stored extensions
            clearCaptureKeys();
            callback.onTerminateComplete();
        }
    }

    /**
     * User cancels processing.
     */
    public void cancel() {
        // Calls the callback directly on the current thread with code 5. Nothing is stored and no
        // worker thread is stopped.
        String errorMessage = "Silent SRP authentication cancelled";
        notifyResult(5, errorMessage);
    }
}
