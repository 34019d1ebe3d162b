package com.qualevik.sdk.authenticator.exception;

/**
 * Thrown when a capture fragment cannot be set up; carries a result code.
 */
public class FragmentInitializationException extends Exception {

    private final int code;

    public FragmentInitializationException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
