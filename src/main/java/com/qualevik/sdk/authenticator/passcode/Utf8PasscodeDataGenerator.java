/*
 * Encodes the passcode characters as UTF-8 bytes, ignoring the request and activation flag, and
 * accepts every server response.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.util.Strings;

public class Utf8PasscodeDataGenerator implements PasscodeServerDataGenerator {

	@Override
	public byte[] getPasscodeData(final char[] secret, final Bundle request, final boolean activation) {
		return Strings.encodeUtf8(secret);
	}

	@Override
	public boolean validateServerResponse(final Bundle serverResponse, final Bundle request) {
		return true;
	}
}
