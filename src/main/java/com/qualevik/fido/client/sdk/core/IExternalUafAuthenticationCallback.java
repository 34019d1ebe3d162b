/*
 * Receives an external UAF authentication's response string, or its error.
 */
package com.qualevik.fido.client.sdk.core;

public interface IExternalUafAuthenticationCallback {
	void onUafAuthenticationComplete(String response);

	void onUafAuthenticationFailed(Error error);
}
