/*
 * Filled in by RegistrationResponseFactory with a copied header, fcParams and one assertion per
 * registered key.
 */
package com.qualevik.fido.client.sdk.model;

public class RegistrationResponse extends UafProtocolMessageBase {

	/**
	 * The base64url encoded final challenge parameters.
	 */
	public String fcParams;
	public AuthenticatorRegistrationAssertion[] assertions;
}
