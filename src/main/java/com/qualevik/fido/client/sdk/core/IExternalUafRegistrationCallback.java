/*
 * Receives an external UAF registration's response string, or its error.
 */
package com.qualevik.fido.client.sdk.core;

public interface IExternalUafRegistrationCallback {
	void onUafRegistrationComplete(String response);

	void onUafRegistrationFailed(Error error);
}
