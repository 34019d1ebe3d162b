/*
 * Chooses the passcode encoding per capture and remembers the choice, so validateServerResponse
 * must follow getPasscodeData on the same instance to check with the matching generator.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.os.Bundle;

/**
 * SRP capture data when the request carries the SRP parameters (username "I"), the plain UTF-8
 * passcode otherwise. The generator chosen for the capture also checks the server's answer.
 */
public class DefaultPasscodeServerDataGenerator implements PasscodeServerDataGenerator {

	private PasscodeServerDataGenerator delegate;

	@Override
	public byte[] getPasscodeData(char[] passcode, Bundle request, boolean activation) {
		if (request != null && request.getString("I") != null) {
			delegate = new CharArraySrpPasscodeGenerator();
		} else {
			delegate = new Utf8PasscodeDataGenerator();
		}
		return delegate.getPasscodeData(passcode, request, activation);
	}

	@Override
	public boolean validateServerResponse(Bundle request, Bundle serverResponse) {
		// Before any getPasscodeData call there is no delegate, and the response is accepted.
		return delegate == null || delegate.validateServerResponse(request, serverResponse);
	}
}
