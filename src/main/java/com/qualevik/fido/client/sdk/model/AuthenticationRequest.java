/*
 * A UAF authentication message that adds a challenge, transactions and a policy to the base
 * message fields.
 */
package com.qualevik.fido.client.sdk.model;

public class AuthenticationRequest extends UafProtocolMessageBase {

	public String challenge;
	public Transaction[] transaction;
	public Policy policy;
}
