/*
 * Capture contract for pattern authenticators: touch-point limits plus validation, registration
 * and authentication of a pattern passed as an int array.
 */
package com.qualevik.sdk.authenticator.controller;

public interface PatternControllerProtocol extends CaptureControllerProtocol {
	int getMinNumberOfTouchPoints();
	int getMaxNumberOfTouchPoints();
	AuthenticatorError validatePattern(int[] pattern);
	AuthenticatorError registerPattern(int[] pattern, CaptureCompleteListener listener);
	void authenticatePattern(int[] pattern, CaptureCompleteListener listener);
}
