/*
 * Each inner array of accepted lists criteria that PolicyConfig must meet with distinct
 * authenticators at the same time.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * A UAF policy: sets of authenticators accepted together, and the ones never to be used.
 */
public class Policy {

	public MatchCriteria[][] accepted;
	public MatchCriteria[] disallowed;
}
