/*
 * Capture contract for passcode authenticators: input rules (keyboard type, minimum and maximum
 * length) plus validation, registration, authentication and re-enrolment, with passcodes passed as
 * char arrays.
 */
package com.qualevik.sdk.authenticator.controller;

public interface PasscodeControllerProtocol extends CaptureControllerProtocol {
	AuthenticatorError validatePasscode(char[] passcode);
	String getKeyboardType();
	int getMinLength();
	int getMaxLength();
	AuthenticatorError registerPasscode(char[] passcode, CaptureCompleteListener listener);
	void authenticatePasscode(char[] passcode, CaptureCompleteListener listener);
	AuthenticatorError verifyAndReenrolPasscode(char[] oldPasscode, char[] newPasscode, CaptureCompleteListener listener);
}
