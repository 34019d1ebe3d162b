/*
 * A UAF deregistration message that lists the keys to remove.
 */
package com.qualevik.fido.client.sdk.model;

public class DeregistrationRequest extends UafProtocolMessageBase {

	public DeregisterAuthenticator[] authenticators;

	public DeregistrationRequest() {
	}

	/**
	 * A copy sharing the header and authenticator list of the given request.
	 */
	public DeregistrationRequest(DeregistrationRequest request) {
		// Shares rather than copies: both requests refer to the same header and the same array, so
		// changing an element through one shows in the other.
		this.header = request.header;
		this.authenticators = request.authenticators;
	}
}
