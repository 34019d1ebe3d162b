/*
 * Thin entry point that builds a fresh OtpBundleBuilder for each call and returns its bundle;
 * registration and transaction authentication share no state between calls.
 */
package com.qualevik.sdk.authenticator.otp;

import android.content.Context;
import android.os.Bundle;

/**
 * The OTP capture screen's protocol steps: registration exchanges the OTP keys, authentication
 * computes the one-time password over the scanned transaction data.
 */
public class OtpProtocolHandler {

	public Bundle register(Context context, String authenticatorId, Bundle extensions) throws Exception {
		return new OtpBundleBuilder().generateOtp(context, authenticatorId, extensions);
	}

	/**
	 * Exceptions from the builder reach the caller unchanged.
	 */
	public Bundle authenticate(Context context, String authenticatorId, Bundle extensions, String transactionData) throws Exception {
		return new OtpBundleBuilder().generateTransactionOtp(context, authenticatorId, extensions, transactionData);
	}
}
