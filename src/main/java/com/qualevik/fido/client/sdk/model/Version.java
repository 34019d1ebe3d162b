/*
 * Two public ints set by the constructor, for example new Version(1, 0).
 */
package com.qualevik.fido.client.sdk.model;

/**
 * A UAF protocol version, such as 1.0.
 */
public class Version {

	public int major;
	public int minor;

	public Version(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}
}
