package com.qualevik.sdk.device.authenticator;

import android.os.Bundle;

import java.security.Signature;

/**
 * The abstract base class for biometric authenticator implementations.
 */
public abstract class Authenticator {

	/**
	 * Only subclasses in this package change this flag, through setAuthenticating; outside callers
	 * can only read it.
	 */
	private boolean authenticating = false;

	/**
	 * Sets whether an authentication is currently in progress.
	 * 
	 * @param authenticating True if an authentication is in progress, false if not.
	 */
	void setAuthenticating(boolean authenticating) {
		// Nothing here synchronizes the flag, so it should be set and read on the thread that
		// delivers the callbacks.
		this.authenticating = authenticating;
	}

	/**
	 * Returns whether an authentication is currently in progress.
	 * @return True if an authentication is in progress, false if not.
	 */
	public boolean getAuthenticating() {
		// This is true from the moment authenticate starts until a success or error callback
		// clears it. A cancel alone does not reset it.
		return authenticating;
	}
	
	/**
	 * Checks if the authenticator has enrolled biometric data present.
	 * @return True if the authenticator has enrolled biometric data present, false if not.
	 * @exception SecurityException Gets thrown if there is a security exception when determining the device capabilities.
	 */
	public abstract boolean isAvailable() throws SecurityException;
	
	/**
	 * Checks if the authenticator supports biometric authentication for this device.
	 * @return True if the authenticator supports biometric authentication for this device, false if not.
	 * @exception SecurityException Gets thrown if there is a security exception when determining the device capabilities.
	 */
	public abstract boolean isSupported() throws SecurityException;

	/**
	 * Starts the biometric authentication process. Authentication will either succeed or fail. 
	 * If biometric authentication fails the biometric transaction may be aborted or retried depending on the user.
	 *
	 * @param signature Optional signature object to be signed.
	 * @param params Optional configuration object to set up additional features.
	 * @param listener Listener for authentication events.
	 * @exception IllegalArgumentException Gets thrown if required parameters are missing.
	 */
	public abstract void authenticate(Signature signature, Bundle params, AuthenticatorListener listener) throws IllegalArgumentException;

	/**
	 * Call to cancel the authentication process.
	 */
	public abstract void cancel();
}
