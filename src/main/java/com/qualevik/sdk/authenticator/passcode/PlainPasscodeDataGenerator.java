/*
 * Hands the passcode to SRP as its raw bytes in the platform default charset, ignoring the request
 * and flag, and accepts every server response without checks.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.os.Bundle;

public class PlainPasscodeDataGenerator implements SrpResponseHandler {

	@Override
	public byte[] getPasscodeBytes(final String secret, final Bundle request, final boolean activation) {
		return secret.getBytes();
	}

	@Override
	public boolean validateServerResponse(final Bundle serverResponse, final Bundle request) {
		return true;
	}
}
