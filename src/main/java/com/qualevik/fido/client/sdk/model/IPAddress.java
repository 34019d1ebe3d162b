/*
 * Pairs an address string with an id. Both are set only through setters and start as null.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * An IP address of one of the device's network interfaces.
 */
public class IPAddress {

	private String address;
	private String id;

	public void setAddress(String address) {
		this.address = address;
	}

	public void setId(String id) {
		this.id = id;
	}
}
