/*
 * Server registration request: header, challenge, user name and the policy that authenticators are
 * matched against.
 */
package com.qualevik.fido.client.sdk.model;

public class RegistrationRequest extends UafProtocolMessageBase {

	public String challenge;
	public String username;
	public Policy policy;
}
