/*
 * Builds a passcode client that forwards both of its calls to one handler chosen at creation time.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.os.Bundle;

/**
 * Gives the passcode protocol client of an authenticator: the response handler that
 * SrpHandlerFactory names for it, SRP when it names none.
 */
public class PasscodeProtocolFactory {

	public static SrpPasscodeClient create(final String authenticatorId) {
		// A null authenticator id skips the factory lookup, and a null from the factory also falls
		// back to the string-based SRP generator.
		SrpResponseHandler generator = authenticatorId != null ? SrpHandlerFactory.createGenerator(authenticatorId) : null;
		final SrpResponseHandler handler = generator != null ? generator : new StringSrpPasscodeGenerator();
		// The anonymous client only adapts names: computeChallenge maps onto getPasscodeBytes.
		return new SrpPasscodeClient() {
			@Override
			public byte[] computeChallenge(String passcode, Bundle params, boolean enrol) {
				return handler.getPasscodeBytes(passcode, params, enrol);
			}

			@Override
			public boolean validateServerResponse(Bundle params, Bundle serverResponse) {
				return handler.validateServerResponse(params, serverResponse);
			}
		};
	}
}
