/*
 * A UAF authentication response: the final challenge parameters plus the signed assertions.
 */
package com.qualevik.fido.client.sdk.model;

public class AuthenticationResponse extends UafProtocolMessageBase {

	/**
	 * The base64url encoded final challenge parameters.
	 */
	public String fcParams;
	public AuthenticatorSignAssertion[] assertions;
}
