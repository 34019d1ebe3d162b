/*
 * Implementations receive these calls from the signing flow; IXASignCallback gives
 * onAuthenticationAttempt an empty body.
 */
package com.qualevik.sdk.device;

/**
 * Told the outcome of a signing authentication with a device factor: each failed attempt, the
 * signature on success, or the final failure with its code.
 */
public interface IXAAuthenticationHandler {
	void onAuthenticationAttempt(int attempt);

	void onAuthenticationComplete(byte[] signature);

	void onAuthenticationFailed(int code, CharSequence message);
}
