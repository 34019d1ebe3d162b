/*
 * Adds a silent mode to the passcode authenticator, chosen per request by the "silent" boolean in
 * the arguments. Silent register and authenticate calls read the authentication state and fail on
 * either lock. They send verify-and-reenrol through the controller path, and otherwise start an
 * SrpPasscodeProcessor session and set sessionActive. While that flag is set, cancel, failed
 * server responses and both terminate overloads go to the session instead of the base class. Each
 * non-silent entry point clears the flag first, so the most recently started request decides the
 * routing.
 */
package com.qualevik.sdk.ados.authenticator.authenticator;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.authenticator.AbstractAuthenticator;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;
import com.qualevik.sdk.authenticator.controller.ControllerConfiguration;
import com.qualevik.sdk.authenticator.controller.impl.PasscodeCaptureController;
import com.qualevik.sdk.authenticator.passcode.SrpPasscodeProcessor;
import com.qualevik.sdk.authenticator.util.BundleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Passcode authenticator that can also run silent SRP (Secure Remote Password) registration
 * and authentication sessions.
 */
public class SRPPasscodeAdosAuthenticator extends PasscodeAdosAuthenticator {

    /**
     * Session made by the latest silent register or authenticate call; the next silent call
     * replaces it, and clearing sessionActive does not null it.
     */
    private SrpPasscodeProcessor passcodeSession;

    // True while a silent session handled by passcodeSession is active.
    private boolean sessionActive;

    /**
     * Checks whether the "silent" flag is set in the arguments
     *
     * @param arguments The bundle containing the arguments that are to be passed with the request
     * @return <code>true</code> if the silent flag is set
     */
    private boolean getReenrollExtension(Bundle arguments) {
        // A missing key reads as false, so requests without the flag take the base-class path.
        return BundleUtils.getBoolean(arguments,"silent", false);
    }

    @Override
    public String getID() {
        return "c2a5f125-9c4e-48ac-8b39-afe948c0e251";
    }

    @Override
    public int getVersionCode() {
        return 2;
    }

    @Override
    public String getVersionName() {
        return "2.0.0.0";
    }

    @Override
    protected Class<?> getDefaultController() {
        // The non-silent path uses PasscodeCaptureController in place of the parent's
        // AdosPasscodeController.
        return PasscodeCaptureController.class;
    }

    @Override
    public String authenticate(Authenticator.KeyInfo[] keys, Bundle arguments, Authenticator.AuthenticatorCallback callback) throws Exception {
        if (getReenrollExtension(arguments)) {
            // The state picks one of three outcomes: refusal on a lock, a silent SRP session in
            // enrol or verify mode, or controller-driven verify-and-reenrol. Any unlisted state
            // leaves enrolmentMode null and falls through to the key check.
            AbstractAuthenticator.AuthenticationState state = getAuthenticationState(arguments, true);
            SrpPasscodeProcessor.EnrolmentMode enrolmentMode = null;
            switch (state) {
                case PERM_LOCKED:
                    // Both lock cases report failure and return without checking keys or starting
                    // a session.
                    callback.onFailed(this, ErrorCodes.ERROR_LOCKOUT, getContext().getString(R.string.authenticator_locked));
                    return null;
                case TEMP_LOCKED:
                    // The wait time from the arguments is formatted into the localized
                    // temporary-lock message, e.g. 30 fills the message with 30.
                    final int waitTimeSeconds = getTemporaryLockWaitTime(arguments);
                    callback.onFailed(this, ErrorCodes.ERROR_LOCKOUT, getContext().getString(R.string.authenticator_locked_temp, waitTimeSeconds));
                    return null;
                case DO_ENROL:
                    enrolmentMode = SrpPasscodeProcessor.EnrolmentMode.SILENT_ENROL;
                    break;
                case DO_VERIFY:
                    enrolmentMode = SrpPasscodeProcessor.EnrolmentMode.SILENT_VERIFY;
                    break;
                case DO_VERIFY_AND_REENROL:
                    // This case calls startAuthentication with the controller instead of creating
                    // an SRP session, and leaves sessionActive as it was.
                    return startAuthentication(getVerifyAndReenrolAndCheckSupport(), getController(), keys, arguments, ControllerConfiguration.AuthenticationMode.VERIFY_AND_REENROL, callback);
            }

            List<String> keyList = new ArrayList<>();
            for (Authenticator.KeyInfo keyInfo : keys) {
                // Keeps only keys held by the key store for their own store type; e.g. three
                // KeyInfos of which one is stored yield a one-element keyIds array.
                if (getKeyStore(keyInfo.getKeyStoreType()).hasKey(keyInfo.getKey())) {
                    keyList.add(keyInfo.getKey());
                }
            }

            // If there are no keys then fail
            if (keyList.isEmpty()) {
                callback.onFailed(this, ErrorCodes.ERROR_NO_KEYS, "No keys");
                return null;
            } else {
                // Start verification
                String[] keyIds = keyList.toArray(new String[0]);
                // The flag is set before the session starts, so cancel or server responses
                // arriving during startAuthentication already route to the session; until
                // passcodeSession is assigned, the null checks turn them into no-ops.
                sessionActive = true;
                // false marks an authentication session; register passes true.
                passcodeSession = new SrpPasscodeProcessor(this, getContext(), false, enrolmentMode);
                passcodeSession.startAuthentication(keyIds, arguments, callback);
                return getUniqueInstanceId();
            }
        } else {
            sessionActive = false;
            // Clearing the flag before delegating makes later cancel, failure and terminate calls
            // for this request go to the base class.
            return super.authenticate(keys, arguments, callback);
        }
    }

    @Override
    public void cancel() {
        // With the flag set but no session created yet, cancel does nothing, and the base cancel
        // is not called either.
        if (sessionActive) {
            if (passcodeSession != null) {
                passcodeSession.cancel();
            }
        } else {
            super.cancel();
        }
    }

    @Override
    public CaptureControllerProtocol getAuthenticationController(Authenticator.KeyInfo[] keyInfos, Bundle arguments, Authenticator.AuthenticatorCallback callback) throws Exception {
        // Asking for a controller directly counts as a non-silent flow, so routing goes back to
        // the base class.
        sessionActive = false;
        return super.getAuthenticationController(keyInfos, arguments, callback);
    }

    @Override
    public CaptureControllerProtocol getRegistrationController(String userId, Bundle arguments, Authenticator.AuthenticatorCallback callback) throws Exception {
        sessionActive = false;
        return super.getRegistrationController(userId, arguments, callback);
    }

    @Override
    public void onUserAuthenticationFailed(String transaction, Bundle arguments) throws Exception {
        if (sessionActive) {
            if (passcodeSession != null) {
                // In silent mode the failure arguments are passed to the session as a server
                // response rather than through the base failure handling.
                passcodeSession.onServerResponse(arguments);
            }
        } else {
            super.onUserAuthenticationFailed(transaction, arguments);
        }
    }

    @Override
    public String register(String userId, Bundle arguments, Authenticator.AuthenticatorCallback callback) throws Exception {
        if (getReenrollExtension(arguments)) {
            // Only registration runs performPreRegAndAuthChecks before the state check;
            // authenticate does not call it.
            this.performPreRegAndAuthChecks(false, arguments);
            SrpPasscodeProcessor.EnrolmentMode enrolmentMode = null;
            // The state is read with false here, against true in authenticate, and no key-store
            // lookup follows; the userId goes straight to the session.
            AbstractAuthenticator.AuthenticationState state = getAuthenticationState(arguments, false);
            switch (state) {
                case PERM_LOCKED:
                    callback.onFailed(this, ErrorCodes.ERROR_LOCKOUT, getContext().getString(R.string.authenticator_locked));
                    return null;
                case TEMP_LOCKED:
                    final int waitTimeSeconds = getTemporaryLockWaitTime(arguments);
                    callback.onFailed(this, ErrorCodes.ERROR_LOCKOUT, getContext().getString(R.string.authenticator_locked_temp, waitTimeSeconds));
                    return null;
                case DO_ENROL:
                    enrolmentMode = SrpPasscodeProcessor.EnrolmentMode.SILENT_ENROL;
                    break;
                case DO_VERIFY:
                    enrolmentMode = SrpPasscodeProcessor.EnrolmentMode.SILENT_VERIFY;
                    break;
                case DO_VERIFY_AND_REENROL:
                    return startRegistration(getVerifyAndReenrolAndCheckSupport(), getController(), userId, arguments, ControllerConfiguration.AuthenticationMode.VERIFY_AND_REENROL, callback);
            }

            // Start registration
            sessionActive = true;
            // true marks a registration session; the mode chosen above is passed along unchanged.
            passcodeSession = new SrpPasscodeProcessor(this, getContext(), true, enrolmentMode);
            passcodeSession.startRegistration(userId, arguments, callback);
            return getUniqueInstanceId();
        } else {
            sessionActive = false;
            return super.register(userId, arguments, callback);
        }
    }

    @Override
    public void terminate(boolean removeKeysOnly, Bundle arguments, Authenticator.TerminateCallback callback) {
        if (sessionActive) {
            if (passcodeSession != null) {
                // Terminate during a silent session is answered by the session, which receives the
                // callback instead of the base class.
                passcodeSession.handleTerminate(removeKeysOnly, arguments, callback);
            }
        } else {
            super.terminate(removeKeysOnly, arguments, callback);
        }
    }

    @Override
    public void onUserAuthenticationFailed(Bundle arguments) throws Exception {
        if (sessionActive) {
            if (passcodeSession != null) {
                // Same routing as the two-argument overload above.
                passcodeSession.onServerResponse(arguments);
            }
        } else {
            super.onUserAuthenticationFailed(arguments);
        }
    }

    @Override
    public void terminate(String userId, boolean deleteKeysOnly, Bundle arguments, Authenticator.TerminateCallback terminateCallback) {
        if (sessionActive) {
            if (passcodeSession != null) {
                // The userId of this overload is not passed to the session; only the flag,
                // arguments and callback are.
                passcodeSession.handleTerminate(deleteKeysOnly, arguments, terminateCallback);
            }
        } else {
            super.terminate(userId, deleteKeysOnly, arguments, terminateCallback);
        }
    }

    @Override
    public String getDescription() {
        return "Example ADoS SRP Passcode Authenticator";
    }

    @Override
    public String getName() {
        return "Example ADoS SRP Passcode";
    }
}
