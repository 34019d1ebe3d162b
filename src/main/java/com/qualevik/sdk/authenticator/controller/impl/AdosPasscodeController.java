/*
 * Drives passcode enrolment, verification and combined re-enrolment when the server does the
 * check. Each public entry point first confirms the controller's authentication mode, then turns
 * the passcode into server-bound data through the generator returned by wipeCaptureBuffers. It
 * hands that data, with the caller's listener, to completeCaptureWithData. Enrolment and
 * re-enrolment first run the new passcode through the validator and return its error instead of
 * producing data. initialize must run before any other call, since it creates the format settings,
 * validator and generator that every method dereferences.
 */
package com.qualevik.sdk.authenticator.controller.impl;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.controller.AuthenticatorError;
import com.qualevik.sdk.authenticator.controller.BaseAdosCaptureController;
import com.qualevik.sdk.authenticator.controller.CaptureCompleteListener;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.PasscodeControllerProtocol;
import com.qualevik.sdk.authenticator.passcode.DefaultPasscodeServerDataGenerator;
import com.qualevik.sdk.authenticator.passcode.DefaultPasscodeValidator;
import com.qualevik.sdk.authenticator.passcode.PasscodeServerDataGenerator;
import com.qualevik.sdk.authenticator.passcode.PasscodeValidator;

import java.util.Arrays;

/**
 * Implementation of {@link PasscodeControllerProtocol} for the Authenticator API server mode,
 * i.e., with ADoS.
 *
 */
public class AdosPasscodeController extends BaseAdosCaptureController implements PasscodeControllerProtocol {

    /**
     * Supplies the keyboard type and length limits; it is null until initialize or
     * setPasscodeFormat runs, so the three getters would throw a NullPointerException before then.
     */
    private PatternSettings passcodeFormat;
    private PasscodeValidator validator;
    /**
     * Builds the passcode data for the server and checks the server's reply; initialize replaces
     * any value set earlier through setServerDataGenerator.
     */
    private PasscodeServerDataGenerator serverDataGenerator;

    /**
     * Sets the passcode format settings.
     *
     * @param passcodeFormat the pattern to set.
     */
    protected void setPasscodeFormat(PatternSettings passcodeFormat) {
        this.passcodeFormat = passcodeFormat;
    }

    @Override
    public void authenticatePasscode(char[] passcode, CaptureCompleteListener listener) {

        try {

            // The mode check sits inside the outer try, so the finally block still wipes the
            // passcode when a wrong mode raises the exception.
            if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.VERIFY) {
                throw new IllegalStateException("The controller is not in verify mode");
            }

            byte[] data = null;

            try {
                // false marks this as verification data, where enrolment passes true; a failure
                // here or in completeCaptureWithData is passed with the listener to
                // throwCaptureCompleteException rather than propagating.
                data = wipeCaptureBuffers().getPasscodeData(passcode, getExtensions(), false);
                completeCaptureWithData(data, listener);
            } catch (Exception e) {
                if (data != null) Arrays.fill(data, (byte) 0); // Wipe before creating exception message
                throwCaptureCompleteException(e, getContext().getString(R.string.passcode_server_validation_data_create_failed), listener);
            }

        } finally {
            // Every path ends here, so the caller's array is always zeroed and must not be reused
            // after this call.
            clearPasscode(passcode);
        }

    }

    @Override
    public String getKeyboardType() {
        return passcodeFormat.getType();
    }

    @Override
    public int getMaxLength() {
        return passcodeFormat.getMaxLength();
    }

    @Override
    public int getMinLength() {
        return passcodeFormat.getMinLength();
    }

    @Override
    public void initialize(Context context, Bundle extensions) {
        super.initialize(context, extensions);
        // Fresh objects are created on every initialize, and the format settings get a
        // back-reference to this controller.
        passcodeFormat = new PatternSettings();
        passcodeFormat.setController(this);
        validator = new DefaultPasscodeValidator(context, this);
        serverDataGenerator = new DefaultPasscodeServerDataGenerator();
    }

    @Override
    public AuthenticatorError registerPasscode(char[] passcode, CaptureCompleteListener listener) {

        try {

            if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.ENROL) {
                throw new IllegalStateException("The controller is not in enrol mode");
            }

            // A non-null error returns at once, without creating data or touching the listener;
            // the finally block still wipes the passcode.
            AuthenticatorError errObj = validator.validatePasscode(passcode);
            if (errObj != null) {
                return errObj;
            }

            byte[] data = null;

            try {
                data = wipeCaptureBuffers().getPasscodeData(passcode, getExtensions(), true);
                completeCaptureWithData(data, listener);
            } catch (Exception e) {
                if (data != null) Arrays.fill(data, (byte) 0); // Wipe before creating exception message
                throwCaptureCompleteException(e, getContext().getString(R.string.passcode_server_validation_data_create_failed), listener);
            }

            // null is returned both when the data was handed on and when a failure went to
            // throwCaptureCompleteException; the outcome reaches the caller through the listener.
            return null;

        } finally {
            clearPasscode(passcode);
        }

    }

    @Override
    protected boolean validateAdosSuccessResponse(Bundle extensions) {

        // Checks the reply against the extensions this controller sent; on failure the status code
        // is written into the caller's reply bundle, so that bundle is changed as a side effect.
        if(!wipeCaptureBuffers().validateServerResponse(getExtensions(), extensions)) {
            Log.e("DAON", "SRP passcode mutual authentication failed");
            extensions.putString("authStatusCode", "1004");
            return false;
        }

        return true;

    }

    @Override
    public AuthenticatorError validatePasscode(char[] passcode) {

        try {
            // Only allowed in enrol mode, and unlike registerPasscode this method does not clear
            // the passcode array itself.
            if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.ENROL) {
                throw new IllegalStateException("The controller is not in enrol mode");
            }
            return validator.validatePasscode(passcode);
        } catch(Exception e) {
            throw(e);
        }

    }

    @Override
    public AuthenticatorError verifyAndReenrolPasscode(char[] oldPasscode, char[] newPasscode, CaptureCompleteListener listener) {

        try {

            if (getAuthenticationMode() != ControllerConfiguration.AuthenticationMode.VERIFY_AND_REENROL) {
                throw new IllegalStateException("The controller is not in verify and reenrol mode");
            }

            // Only the new passcode is checked against the format rules; the old one is not
            // validated here.
            AuthenticatorError errObj = validator.validatePasscode(newPasscode);
            if (errObj != null) {
                return errObj;
            }

            byte[] newData = null;
            byte[] oldData = null;

            try {
                // New data uses the enrol flag and old data the verify flag, and both go to a
                // single completeCaptureWithData call; if building oldData fails, the catch still
                // wipes newData.
                newData = wipeCaptureBuffers().getPasscodeData(newPasscode, getExtensions(), true);
                oldData = wipeCaptureBuffers().getPasscodeData(oldPasscode, getExtensions(), false);
                completeCaptureWithData(newData, oldData, listener);
            } catch (Exception e) {
                if (newData != null) Arrays.fill(newData, (byte) 0); // Wipe before creating exception message
                if (oldData != null) Arrays.fill(oldData, (byte) 0); // Wipe before creating exception message
                throwCaptureCompleteException(e, getContext().getString(R.string.passcode_server_validation_data_create_failed), listener);
            }

            return null;

        } finally {
            clearPasscode(oldPasscode);
            clearPasscode(newPasscode);
        }

    }

    /**
     * Sets the passcode validator.
     * @param validator {@link PasscodeValidator}
     */
    protected void setValidator(PasscodeValidator validator) {
        this.validator = validator;
    }

    /**
     * Returns the generator used to create the passcode data sent to the server
     * and to validate the server response.
     *
     * @return {@link PasscodeServerDataGenerator}
     */
    protected PasscodeServerDataGenerator wipeCaptureBuffers() {
        return serverDataGenerator;
    }

    /**
     * Sets the server data generator.
     * @param serverDataGenerator {@link PasscodeServerDataGenerator}
     */
    protected void setServerDataGenerator(PasscodeServerDataGenerator serverDataGenerator) {
        this.serverDataGenerator = serverDataGenerator;
    }


    /**
     * Helper to securely clear the passcode character array supplied by the caller.
     *
     * @param pin the passcode supplied by the caller; may be null.
     */
    private void clearPasscode(char[] pin){
        // Null is accepted so the finally blocks can call this without checking first.
        if(pin != null){
            Arrays.fill(pin, '\0');
        }
    }

}
