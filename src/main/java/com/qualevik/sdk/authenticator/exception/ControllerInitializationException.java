/*
 * Exception carrying a numeric code and its own message, plus a count of seconds until unlock that
 * defaults to 0 when the two-argument constructor is used.
 */
package com.qualevik.sdk.authenticator.exception;

/**
 * ControllerInitializationException is thrown when the controller
 * initialization fails.
 */

@SuppressWarnings("unused")
public class ControllerInitializationException extends Exception {

    private final int code;
    /**
     * The message is not passed to super; it is kept here and returned by the getMessage override
     * instead.
     */
    private final String message;
    private final int secondsUntilUnlocked;

    public ControllerInitializationException(int code, String message) {
        this.code = code;
        this.message = message;
        this.secondsUntilUnlocked = 0;
    }

	public int getCode() {
		return code;
	}

    @Override
    public String getMessage() {
        return message;
    }

    public int getSecondsUntilUnlocked() {
        return secondsUntilUnlocked;
    }

    /**
     * Use this constructor when the caller knows how long to wait before retrying.
     */
    public ControllerInitializationException(int code, String message, int secondsUntilUnlocked) {
        this.code = code;
        this.message = message;
        this.secondsUntilUnlocked = secondsUntilUnlocked;
    }
}
