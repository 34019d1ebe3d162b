/*
 * Contract for turning a passcode into the bytes used in SRP and for checking the server's reply
 * against the original request.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.os.Bundle;

public interface SrpResponseHandler {
	
	byte[] getPasscodeBytes(final String passcode,
			final Bundle request,
			final boolean administrationOperation);
	
	boolean validateServerResponse(final Bundle genericData, final Bundle request);
	
}
