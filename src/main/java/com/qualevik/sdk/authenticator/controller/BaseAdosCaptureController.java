/*
 * Takes raw capture bytes and optional auxiliary bytes through completeCaptureWithData, encrypts
 * them into the response extensions when capture completes, and then zero-fills the buffers.
 * Server results come back through terminateOnServerResponse and onServerAuthenticationFailed.
 * These merge or read the response Bundle, turn the status codes into an AuthenticatorError
 * through the error mapper, track retries remaining and notify the listener last set on the
 * controller. Exceptions on these paths go through the throwCaptureCompleteException override,
 * which wipes the buffers before handing off to the base class.
 */
package com.qualevik.sdk.authenticator.controller;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.authenticator.capture.ados.CDEM1CaptureDataEncryptor;
import com.qualevik.sdk.authenticator.capture.ados.CaptureDataEncryptor;
import com.qualevik.sdk.authenticator.capture.ados.IServerAuthenticationErrorMapper;
import com.qualevik.sdk.authenticator.capture.ados.ServerAuthenticationErrorMapper;
import com.qualevik.sdk.authenticator.common.R;

import java.util.Arrays;

public abstract class BaseAdosCaptureController extends BaseCaptureController implements AdosCaptureControllerProtocol {


    /**
     * Used only in onCaptureComplete, where it writes the encrypted result into the response
     * extensions.
     */
    private CaptureDataEncryptor captureDataEncryptor = new CDEM1CaptureDataEncryptor();
    private IServerAuthenticationErrorMapper serverErrorMapper = ServerAuthenticationErrorMapper.getInstance();
    /**
     * Holds -99 after initialize if the extras carry no retriesRemaining value, and -1 after a
     * server failure whose response has none.
     */
    private int retriesRemaining;
    /**
     * Both buffers keep the caller's array references as assigned in completeCaptureWithData, so
     * wiping zeroes the caller's arrays as well.
     */
    private byte[] auxiliaryData;
    private byte[] captureData;

    /**
     * Wipe Capture data buffers.
     */
    private void wipeCaptureBuffers() {

        // Both checks are needed: auxiliaryData is null when the one-argument overload is used,
        // and both are null before any capture.
        if (captureData != null)
            Arrays.fill(captureData, (byte) 0);

        if (auxiliaryData != null)
            Arrays.fill(auxiliaryData, (byte) 0);
    }

    @Override
    protected boolean destroyOnRegisterComplete() {
        return false;
    }

    @Override
    protected boolean destroyOnAuthenticateComplete() {
        return false;
    }

    @Override
    protected boolean destroyOnFailed() {
        return false;
    }

    @Override
    protected boolean preCompleteCapture(CaptureCompleteListener callback) {
        return true;
    }

    @Override
    protected boolean isNotifyListenerOfClientCaptureComplete() {
        return false;
    }

    @Override
    protected void onCaptureComplete() throws Exception {
        // The buffers are wiped only after encryption returns; if the encryptor throws, this
        // method leaves the wipe call unreached.
        captureDataEncryptor.encryptCaptureData(captureData, auxiliaryData, getExtensions(), getResponseExtensions());
        wipeCaptureBuffers();
    }

    /**
     * Hook that lets a subclass reject a response flagged as successful; by default every success
     * is accepted.
     */
    protected boolean validateAdosSuccessResponse(Bundle responseData) {
        return true;
    }

    @Override
    protected void resetAttemptsOnSuccess() {
    }

    @Override
    public void terminateOnServerResponse(Bundle responseData) {

        try
        {
            Log.d("DAON", "terminateOnServerResponse 1");
            // A missing AuthSuccess key counts as a failed termination.
            boolean terminateSuccess = responseData.getBoolean("AuthSuccess", false);
            // A rejected success goes down the failure path, which needs ADoS status codes in the
            // bundle; without them it reports client error 2.
            if (terminateSuccess && !validateAdosSuccessResponse(responseData))
            {
                onServerAuthenticationFailed(responseData);
            }
            else
            {
                clearCaptureData();

                if (terminateSuccess) {
                    notifyListenerOfTerminateSuccess(getCaptureCompleteListener());
                } else {
                    notifyListenerOfTerminateFailure(getCaptureCompleteListener());
                }
                notifyTerminateComplete();
            }
        }
        catch(Exception e)
        {
            // This also catches a null responseData, since calling getBoolean on it throws.
            throwCaptureCompleteException(e, getContext().getString(R.string.server_capture_terminate_processing_failed), getCaptureCompleteListener());
        }
    }

    /**
     * Returns the AuthenticatorError for ServerValidationError based on the supplied authStatusCode / verifyStatusCode
     * @param verifyStatusCode - If supplied overrides authStatusCode
     * @param authStatusCode
     * @return AuthenticatorError object
     */
    protected AuthenticatorError getAuthError(int verifyStatusCode, int authStatusCode) {

        AuthenticatorError authenticatorError;

        // -1 marks a code as absent, matching the defaults read in onServerAuthenticationFailed.
        // For example, with verify 5 and auth 3 the error carries code 5 and the mapped message
        // for 5.
        if (verifyStatusCode != -1) {
            authenticatorError = new AuthenticatorError(verifyStatusCode, serverErrorMapper.getErrorString(getContext(), verifyStatusCode));
        } else {
            authenticatorError = new AuthenticatorError(authStatusCode, serverErrorMapper.getErrorString(getContext(), authStatusCode));
        }

        return authenticatorError;
    }

    /**
     * Returns the retries remaining.
     *
     * @return retries remaining.
     */
    public int getRetriesRemainig() {
        return retriesRemaining;
    }

    /**
     * Use setRetriesRemainig to pass in the retries remaining for a server authentication failure scenario.
     *
     * @param retriesRemaining the number of retries remaining
     */
    public void setRetriesRemainig(int retriesRemaining) {
        Log.d("DAON", "BaseCaptureController initialize retries :" + retriesRemaining);
        this.retriesRemaining = retriesRemaining;
    }

    @Override
    public void initialize(Context context, Bundle extras) {
        super.initialize(context, extras);

        // Get retries remaining from extras
        setRetriesRemainig(getIntegerExtension("retriesRemaining", -99));
    }

    /**
     * Reports a failed verification attempt together with the retries remaining.
     */
    protected void onAttemptFailed(Bundle exportData, AuthenticatorError authError, CaptureCompleteListener callback) {

        // Append attempts remaining result info to data from server
        exportData.putInt("attemptsRemaining", getRetriesRemainig());

        // The attempts-remaining count is written into the caller's bundle itself, so that bundle
        // is changed.
        notifyVerificationAttemptFailed(exportData);
    }

    /**
     * Notify callback of server authentication failed server validation error.
     */
    protected void notifyListenerOfServerValidationError(AuthenticatorError authenticatorError, int retriesRemaining, CaptureCompleteListener callback) {

        if (callback != null) {

            CaptureCompleteResult captureCompleteResult = new CaptureCompleteResult("ServerValidationError", authenticatorError);
            // The count is added to the result's info bundle under "RetriesRemaining", next to the
            // mapped error.
            captureCompleteResult.getInfo().putInt("RetriesRemaining", retriesRemaining);

            callback.onCaptureComplete(captureCompleteResult);
        }
    }

    protected void notifyListenerOfTerminateFailure(CaptureCompleteListener callback) {

        Log.d("DAON", "notifyListenerOfTerminateFailure 1 :" + callback);

        if (callback != null) {
            Log.d("DAON", "notifyListenerOfTerminateFailure 2");
            CaptureCompleteResult captureCompleteResult = new CaptureCompleteResult("TerminateFailure");
            callback.onCaptureComplete(captureCompleteResult);
        } else {
            Log.d("DAON", "notifyListenerOfTerminateFailure null");
        }
    }

    protected String getNoRetriesRemainingMessage(String message) {

        return message + "\n" + getContext().getString(R.string.authenticator_max_attempts);
    }

    @Override
    public void onServerAuthenticationFailed(Bundle responseData) {
        try {

            // Add response data
            getExtensions().putAll(responseData);

            int retriesRemaining;

            int authStatusCode = getIntegerExtension("authStatusCode", -1);
            int verifyStatusCode = getIntegerExtension("authStatusCode.verify", -1);

            // Check for missing ADoS Status Codes
            if (authStatusCode == -1 && verifyStatusCode == -1) {
                throwCaptureCompleteClientError(
                        new AuthenticatorError(
                                2,
                                "ADoS Authentication Status Codes are missing."),
                        getCaptureCompleteListener());
                return;
            }

            // Get Retries Remaining
            retriesRemaining = getIntegerExtension("retriesRemaining", -1);
            // The same key is read twice, so the local and the field always hold the same value.
            setRetriesRemainig(getIntegerExtension("retriesRemaining", -1));

            // Get authenticator error
            AuthenticatorError authenticatorError = getAuthError(verifyStatusCode, authStatusCode);

            // Notify callback of server authentication failed
            notifyListenerOfServerValidationError(authenticatorError, retriesRemaining, getCaptureCompleteListener());

            // Handle Result
            if (retriesRemaining == 0) {
                throwCaptureCompleteClientError(
                        new AuthenticatorError(
                                2,
                                getNoRetriesRemainingMessage(authenticatorError.getMessage())),
                        getCaptureCompleteListener());

            }

        } catch (Exception e) {

            throwCaptureCompleteException(
                    e,
                    getContext().getString(R.string.server_user_auth_processing_failed),
                    getCaptureCompleteListener());

        }
    }

    @Override
    public void completeCaptureWithData(byte[] captureData, CaptureCompleteListener callback) {

        // Delegates with no auxiliary data, so only captureData is encrypted and wiped.
        completeCaptureWithData(captureData, null, callback);
    }

    @Override
    public void completeCaptureWithData(byte[] captureData, byte[] auxiliaryData, CaptureCompleteListener callback) {

        // Ensure latest listener
        setCaptureCompleteListener(callback);

        this.captureData = captureData;
        this.auxiliaryData = auxiliaryData;

        // Proceed with Capture Complete
        completeCapture(callback);
    }

    @Override
    protected void throwCaptureCompleteException(Exception e, String defaultMsg, CaptureCompleteListener callback) {

        // Wipe capture buffers
        wipeCaptureBuffers();

        super.throwCaptureCompleteException(e, defaultMsg, callback);
    }
}
