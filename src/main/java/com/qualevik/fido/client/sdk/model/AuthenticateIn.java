/*
 * Input of an Authenticate ASM request: app ID, key IDs, final challenge and any transactions.
 */
package com.qualevik.fido.client.sdk.model;

public class AuthenticateIn {

	public String appID;
	public String[] keyIDs;
	public String finalChallenge;
	public Transaction[] transaction;
}
