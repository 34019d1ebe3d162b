/*
 * Wraps a copy of an authenticator's metadata with a registered flag that is fixed at
 * construction, as listed in discovery data.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * An authenticator together with whether the user already holds a key on it.
 */
public class AuthenticatorReg extends Authenticator {

	private final boolean registered;

	public AuthenticatorReg(Authenticator authenticator, boolean registered) {
		super(authenticator);
		this.registered = registered;
	}

	public boolean isRegistered() {
		return registered;
	}
}
