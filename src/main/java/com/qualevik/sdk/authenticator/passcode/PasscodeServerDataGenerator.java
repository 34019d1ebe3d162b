/*
 * Contract for turning a passcode character array into server capture data and validating the
 * server's response against the original request.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.os.Bundle;

/**
 * Turns a passcode into the capture data the ADoS server checks (enrolment when activation is
 * true), and checks the server's answer.
 */
public interface PasscodeServerDataGenerator {
	byte[] getPasscodeData(char[] passcode, Bundle request, boolean activation);
	boolean validateServerResponse(Bundle request, Bundle serverResponse);
}
