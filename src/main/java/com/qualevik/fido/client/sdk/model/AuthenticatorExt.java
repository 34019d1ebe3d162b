/*
 * Copies an authenticator's metadata through the copy constructor and adds a public key format
 * code; that code has a setter but no getter and stays 0 until set.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * An authenticator's metadata with the public key format of its new key, as sent to the server.
 */
public class AuthenticatorExt extends Authenticator {

	private short publicKeyAlgAndEncoding;

	public AuthenticatorExt(Authenticator authenticator) {
		super(authenticator);
	}

	public void setPublicKeyAlgAndEncoding(short publicKeyAlgAndEncoding) {
		this.publicKeyAlgAndEncoding = publicKeyAlgAndEncoding;
	}
}
