/*
 * Public fields named like the JSON keys of a GetInfo authenticator entry, so Gson fills them by
 * reflection.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * An authenticator as an ASM describes it in its GetInfo answer.
 */
public class AsmAuthenticatorInfo {

	public int authenticatorIndex;
	public Version[] asmVersions;
	public String aaid;
	public short[] attestationTypes;
}
