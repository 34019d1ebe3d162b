/*
 * Fields shared by every visible cell, namely whether the device is registered on it, its type and
 * its signal strength in dBm; subclasses add radio-specific fields.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * A cell the device sees.
 */
public class CellInfo {

	private boolean registered;
	private String type;
	private int dBm;

	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setdBm(int dBm) {
		this.dBm = dBm;
	}
}
