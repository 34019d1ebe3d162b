package com.qualevik.fido.client.sdk.dereg;

import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;

/**
 * Exposes a method to de-register a single registered UAF authenticator key.
 */
public interface UafDeregistrar {

	/**
	 * 
	 * If the de-registration is successful the callback onUafDeregistrationComplete should be called.
	 * If an error occurs the onUafDeregistrationFailed should be called and passed an error code and message.
	 * 
	 * @param keyID the keyID of the authenticator which you want to de-register 
	 * @param callback the callback
	 */
	void deregister(String keyID, IUafDeregistrationCallback callback);
}
