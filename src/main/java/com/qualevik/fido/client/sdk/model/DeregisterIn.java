/*
 * Input of a Deregister ASM request: the app ID and the single key ID to remove.
 */
package com.qualevik.fido.client.sdk.model;

public class DeregisterIn {

	public String appID;
	public String keyID;
}
