/*
 * Holds only the two public strings; nothing in this class checks or applies the empty-value
 * rules.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * A key to deregister. An empty keyID means all keys of the AAID; an empty aaid means all keys of
 * the application.
 */
public class DeregisterAuthenticator {

	public String aaid;
	public String keyID;
}
