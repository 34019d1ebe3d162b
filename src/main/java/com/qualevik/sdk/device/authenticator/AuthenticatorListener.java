package com.qualevik.sdk.device.authenticator;

/**
 * A set of callback methods that are invoked when authentication events occur.
 */
public interface AuthenticatorListener {

	/** Gets triggered when an unrecoverable error has been encountered and authentication has stopped. */
	public void onError(int errorCode, CharSequence errString);

	/** Gets triggered when the biometric is valid but not recognized. */
	public void onFailed();

	/** Gets triggered when the biometric is valid and recognized. */
	public void onSucceeded();
}
