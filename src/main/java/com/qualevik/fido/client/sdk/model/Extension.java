/*
 * Three public fields with no logic. fail_if_unknown defaults to false.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * A UAF extension: an id and its base64url or plain text data.
 */
public class Extension {

	public String id;
	public String data;
	public boolean fail_if_unknown;
}
