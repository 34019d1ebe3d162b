/*
 * Declares only header and policy, so other fields of a message have no place in it.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * Any UAF request read only for its header and policy.
 */
public class UafRequestWithPolicy extends UafProtocolMessageBase {

	public Policy policy;
}
