/*
 * Converts an authenticator failure code into the SDK's UAF error code once, in the constructor,
 * and keeps the caller's message unchanged beside it. Codes from two source tables, IXAErrorCodes
 * and ErrorCodes, share one switch, so several device and matcher failures fold into a single UAF
 * error. Callers read the result through the two getters only.
 */
package com.qualevik.fido.client.sdk.core.impl;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.sdk.authenticator.ErrorCodes;
import com.qualevik.sdk.device.IXAErrorCodes;

/**
 * Turns a failure code of a com.qualevik.sdk authenticator into the UAF error the SDK reports,
 * keeping the authenticator's message; codes with no UAF counterpart stay as they are.
 */
public class AuthenticatorErrorMapper {

    private final int code;
    private final String message;

    public AuthenticatorErrorMapper(int errorCode, String errorMessage) {
        this.code = map(errorCode);
        this.message = errorMessage;
    }

    /**
     * The default branch returns the input, so a code not listed here passes through unchanged,
     * and getCode alone does not show whether mapping happened. Every case label must be a
     * compile-time constant that differs from all others across both tables, or the switch will
     * not compile.
     */
    private static int map(int errorCode) {
        switch (errorCode) {
            case IXAErrorCodes.ERROR_CANCELED:
                return Error.USER_CANCELLED.getCode();
            case IXAErrorCodes.ERROR_LOCKOUT:
            // A lockout and running out of attempts are both reported as USER_LOCKOUT.
            case ErrorCodes.ERROR_MAX_ATTEMPTS:
                return Error.USER_LOCKOUT.getCode();
            case IXAErrorCodes.ERROR_TIMEOUT:
                return Error.USER_NOT_RESPONSIVE.getCode();
            case IXAErrorCodes.ERROR_KEYS_INVALIDATED:
                return Error.KEY_DISAPPEARED_PERMANENTLY.getCode();
            case IXAErrorCodes.ERROR_NO_PRINTS:
            case ErrorCodes.ERROR_NOT_REGISTERED:
                return Error.USER_NOT_ENROLLED.getCode();
            case IXAErrorCodes.ERROR_HW_UNAVAILABLE:
            case IXAErrorCodes.ERROR_PERMISSION_DENIED:
                return Error.AUTHENTICATOR_ACCESS_DENIED.getCode();
            case ErrorCodes.ERROR_VERIFY_FAILED:
            case ErrorCodes.ERROR_MATCH_FAILED:
                return Error.VERIFICATION_FAILED.getCode();
            case ErrorCodes.ERROR_ENROLL_FAILED:
            case ErrorCodes.ERROR_ENROLL_QUALITY:
                return Error.ENROL_FAILED.getCode();
            case IXAErrorCodes.ERROR_SIGN:
                return Error.SIGNATURE_FAILURE.getCode();
            default:
                return errorCode;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
