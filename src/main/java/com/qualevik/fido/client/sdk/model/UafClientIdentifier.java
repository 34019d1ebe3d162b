/*
 * Wraps an id string in a final field. toString returns it as is, so a null id yields null.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * Names the external UAF client that produced a response.
 */
public class UafClientIdentifier {

	private final String id;

	public UafClientIdentifier(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
