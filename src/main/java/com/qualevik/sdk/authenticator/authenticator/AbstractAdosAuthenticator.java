/*
 * Base class for authenticators whose state is read from an options Bundle rather than kept on the
 * device. getAuthenticationState turns the mode, lock and retry extensions into an
 * AuthenticationState, and getTemporaryLockWaitTime parses the wait value. The local queries for
 * lock, enrolment, unlock and reenrol all throw UnsupportedOperationException. Failed user
 * authentications are passed to the AuthenticationBroker singleton as server failures.
 */
package com.qualevik.sdk.authenticator.authenticator;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.authenticator.AdosAuthenticator;
import com.qualevik.sdk.authenticator.exception.AdosModeNotProvidedException;
import com.qualevik.sdk.authenticator.exception.FragmentInitializationException;
import com.qualevik.sdk.authenticator.messaging.AuthenticationBroker;

/**
 * An authenticator base class specifically intended for use with authenticators using ados.
 *
 */
public abstract class AbstractAdosAuthenticator extends AbstractAuthenticator implements AdosAuthenticator {

    /**
     * Returns the capture mode hint when present, otherwise the mode extension: mode "verify" with
     * hint "enrol" gives "enrol". It throws if both are absent, or if no "dek" byte array is
     * present even when a mode was found. The value is not validated here.
     */
    protected String getAdosMode(Bundle options) throws Exception {
        String adosMode = options.getString("ados.mode", null);
        String captureUIMode = options.getString("ados.mode.hint", null);
        if (adosMode == null && captureUIMode == null) {
            throw new AdosModeNotProvidedException("Neither of ADoS mode extension nor capture mode hint was provided");
        }
        if (options.getByteArray("dek") == null) {
            throw new Exception("ADoS DEK not provided");
        }
        return captureUIMode != null ? captureUIMode : adosMode;
    }

    @Override
    protected AuthenticationState getAuthenticationState(Bundle options, boolean isEnrolled) throws Exception {

        String adosMode;
        // Any failure from getAdosMode, including a missing DEK, is rethrown as a
        // FragmentInitializationException carrying ERROR_ADOS_PROCESSING and the original message.
        try {
            adosMode = getAdosMode(options);
        } catch (Exception e) {
            throw new FragmentInitializationException(ErrorCodes.ERROR_ADOS_PROCESSING,
                    e.getLocalizedMessage());
        }

        // A lock value wins over retries and mode. Only the exact strings PERMANENT and TEMPORARY
        // are accepted, and any other non-null value throws.
        String lock = options.getString("ados.lock", null);
        if (lock != null) {
            if (lock.equals("PERMANENT")) {
                return AuthenticationState.PERM_LOCKED;
            }
            if (lock.equals("TEMPORARY")) {
                return AuthenticationState.TEMP_LOCKED;
            }
            throw new Exception("Unrecognized ADoS lock: " + lock);
        }

        // An absent count is treated as 0 and gives PERM_LOCKED, and a non-numeric string makes
        // Integer.valueOf throw NumberFormatException. For example, "3" with mode "verify" gives
        // DO_VERIFY.
        String retriesRemaining = options.getString("retriesRemaining", null);
        int retriesRemainingNum = retriesRemaining != null ? Integer.valueOf(retriesRemaining) : 0;

        if (retriesRemainingNum == 0) {
            return AuthenticationState.PERM_LOCKED;
        }

        // Matching is case-sensitive, so "Verify" falls through to default and throws.
        switch (adosMode) {
            case "verify":
                return AuthenticationState.DO_VERIFY;
            case "enrol":
                return AuthenticationState.DO_ENROL;
            case "verifyAndReenrol":
                return AuthenticationState.DO_VERIFY_AND_REENROL;
            default:
                throw new Exception("Unrecognized ADoS mode: " + adosMode);
        }
    }

    /**
     * Like isEnrolled, isLocked, isLockedUntil, reenroll and unlock below, this always throws
     * UnsupportedOperationException. Lock state comes only through getAuthenticationState.
     */
    @Override
    public Lock getLockState() {
        throw new UnsupportedOperationException("ADoS authenticators do not support this operation.");
    }

    @Override
    protected int getTemporaryLockWaitTime(Bundle options) throws Exception {
        // Parses the wait string as a decimal int, so "30" gives 30. A missing value, or one that
        // does not parse, throws a plain Exception.
        String waitStr = options.getString("ados.lock.wait", null);
        if (waitStr == null) {
            throw new Exception("ADoS temporary lock wait time not provided");
        }
        try {
            return Integer.parseInt(waitStr);
        } catch (Exception e) {
            throw new Exception("Invalid ADoS temporary lock wait time: " + waitStr);
        }
    }

    @Override
    public Type getType() {
        return Type.ADOS;
    }

    @Override
    protected boolean isEnrolled() throws Exception {
        throw new UnsupportedOperationException("ADoS authenticators do not support this operation.");
    }

    @Override
    public boolean isLocked() {
        throw new UnsupportedOperationException("ADoS authenticators do not support this operation.");
    }

    @Override
    public long isLockedUntil() {
        throw new UnsupportedOperationException("ADoS authenticators do not support this operation.");
    }

    @Override
    public void onUserAuthenticationFailed(Bundle extensions) throws Exception {
        // Forwarded to the broker as a server-side failure, with this authenticator's context and
        // the given extensions.
        AuthenticationBroker.getInstance().onServerAuthenticationFailed(getContext(), extensions);
    }

    @Override
    public void onUserAuthenticationFailed(String tag, Bundle extensions) throws Exception {
        AuthenticationBroker.getInstance().onServerAuthenticationFailed(getContext(), tag, extensions);
    }

    /**
     * Empty override, so no pre-authentication checks run here.
     */
    @Override
    protected void performPreAuthChecks(Bundle options) throws Exception {
    }

    @Override
    protected void processCommonExtensions(Bundle options) throws Exception {
        processSignTimeoutExtension(options);
    }

    @Override
    public boolean reenroll(String tag) throws Exception {
        throw new UnsupportedOperationException("ADoS authenticators do not support this operation.");
    }

    @Override
    public boolean unlock(String tag) throws Exception {
        throw new UnsupportedOperationException("ADoS authenticators do not support this operation.");
    }

    @Override
    protected void updateEnrolmentStorage(Bundle options) throws Exception {
    }
}
