/*
 * Boxed Long and Integer fields let a single-valued property be absent (null) rather than zero, as
 * the arrays may be. keyIDs is also checked by PolicyConfig against stored key records for
 * embedded authenticators.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * One entry of a UAF policy: the properties an authenticator must have. A null field matches any
 * authenticator.
 */
public class MatchCriteria {

	public String[] aaid;
	public String[] vendorID;
	public String[] keyIDs;
	public Long userVerification;
	public Integer keyProtection;
	public Integer matcherProtection;
	public Long attachmentHint;
	public Integer tcDisplay;
	public Integer[] authenticationAlgorithms;
	public String[] assertionSchemes;
	public Integer[] attestationTypes;
	public Integer authenticatorVersion;
	public Extension[] exts;
}
