/*
 * Arguments of an ASM register call: AppID, user name, final challenge and attestation type.
 */
package com.qualevik.fido.client.sdk.model;

public class RegisterIn {

	public String appID;
	public String username;
	public String finalChallenge;
	public short attestationType;
}
