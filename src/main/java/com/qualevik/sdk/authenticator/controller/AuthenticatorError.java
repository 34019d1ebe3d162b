package com.qualevik.sdk.authenticator.controller;

/**
 * Represents an Authenticator error.
 */
public class AuthenticatorError {

    /**
     * The code is not checked; any int, including negatives, is accepted.
     */
    private final int errorCode;
    /**
     * May be null, since the single-argument constructor passes null.
     */
    private final String errorMessage;

    /**
     * Use this constructor to create the error.  This defaults the errorMessage to null.
     * @param errorCode an errorcode to identify this error.
     */
    public AuthenticatorError(int errorCode) {
        this(errorCode, null);
    }

    /**
     * Returns the errorCode.
     * @return errorCode.
     */
    public int getCode() {
        return errorCode;
    }

    /**
     * Returns the errorMessage.  This will return null if one was not supplied.
     * @return errorMessage.
     */
    public String getMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // A null message prints as "null", e.g. "Code: 2, Message: null".
        return "Code: " + errorCode + ", Message: " + errorMessage;
    }

    /**
     * Use this constructor to create the error, specifying the errorMessage.
     * @param errorCode an errorcode to identify this error.
     * @param errorMessage a message describing this error.
     */
    public AuthenticatorError(int errorCode, String errorMessage) {
        super();

        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
