/*
 * Carries one private integer status, readable only through getStatus.
 */
package com.qualevik.sdk.authenticator.capture;

public class FingerAuthenticationResult {

	private int status;
	
	public int getStatus() {
		return status;
	}

}
