/*
 * Told that initialisation finished, or given its error code and message.
 */
package com.qualevik.fido.client.sdk.core;

public interface IUafInitialiseCallback {
	void onUafInitialiseComplete();

	void onUafInitialiseFailed(int errorCode, String errorMessage);
}
