/*
 * Mutable holder for the backup authenticator the user chose; getAuthenticator returns null until
 * setAuthenticator runs.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * The authenticator the user chose as a backup in place of the one requested.
 */
public class BackupAuthenticatorInfo {

	private Authenticator authenticator;

	public Authenticator getAuthenticator() {
		return authenticator;
	}

	public void setAuthenticator(Authenticator authenticator) {
		this.authenticator = authenticator;
	}
}
