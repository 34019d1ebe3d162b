/*
 * Returns the server's response text together with a short response code.
 */
package com.qualevik.fido.client.sdk.core;

public interface IServerDataAuthenticateCallback {
	void onServerAuthenticateComplete(String response, short responseCode);
}
