/*
 * Checked exception raised when an ADoS authenticator has no mode to run in; it carries only a
 * message.
 */
package com.qualevik.sdk.authenticator.exception;

/**
 * Thrown when an ADoS authenticator gets neither the ADoS mode nor a capture mode hint.
 */
public class AdosModeNotProvidedException extends Exception {

    public AdosModeNotProvidedException(String message) {
        super(message);
    }
}
