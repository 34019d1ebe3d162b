/*
 * Single-method contract implemented by the passcode checks, which take the passcode as a
 * character array.
 */
package com.qualevik.sdk.authenticator.passcode;

import com.qualevik.sdk.authenticator.controller.AuthenticatorError;

/**
 * Checks a new passcode against the enrolment rules; null means it is acceptable.
 */
public interface PasscodeValidator {
	AuthenticatorError validatePasscode(char[] passcode);
}
