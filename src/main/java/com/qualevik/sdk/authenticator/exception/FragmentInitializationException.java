/*
 * Checked exception for a capture fragment that could not be set up, holding a result code and the
 * remaining lock time.
 */
package com.qualevik.sdk.authenticator.exception;

/**
 * Thrown when a capture fragment cannot be set up; carries a result code and, for lock failures,
 * the remaining lock time in seconds.
 */
public class FragmentInitializationException extends Exception {

    private final int code;
    private final int secondsUntilUnlocked;

    public FragmentInitializationException(int code, String message) {
        // Failures other than lock failures report zero seconds until unlocked.
        this(code, message, 0);
    }

    public FragmentInitializationException(int code, String message, int secondsUntilUnlocked) {
        super(message);
        this.code = code;
        this.secondsUntilUnlocked = secondsUntilUnlocked;
    }

    public int getCode() {
        return code;
    }

    public int getSecondsUntilUnlocked() {
        return secondsUntilUnlocked;
    }
}
