/*
 * Told that deregistration finished, or given its error code and message.
 */
package com.qualevik.fido.client.sdk.core;

public interface IUafDeregistrationCallback {
	void onUafDeregistrationComplete();

	void onUafDeregistrationFailed(int errorCode, String errorMessage);
}
