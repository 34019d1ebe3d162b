/*
 * Immutable holder of one user name, fixed at construction, for offering the user a choice of
 * account.
 */
package com.qualevik.fido.client.sdk.model;

/**
 * An account the user can pick when several hold keys for the request.
 */
public class AccountInfo {

	private final String userName;

	public AccountInfo(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}
}
