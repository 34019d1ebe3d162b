/*
 * One authenticator's registration assertion with its scheme and extensions, held in public
 * fields.
 */
package com.qualevik.fido.client.sdk.model;

public class AuthenticatorRegistrationAssertion {

	public String assertionScheme;
	public String assertion;
	public Extension[] exts;
}
