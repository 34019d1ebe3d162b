/*
 * Passes server data to the app, which answers through the callback with a response and a code.
 */
package com.qualevik.fido.client.sdk.core;

public interface IServerDataAuthenticate {
	void onServerData(String serverData, IServerDataAuthenticateCallback callback);
}
