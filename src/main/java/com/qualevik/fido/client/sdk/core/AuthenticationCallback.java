/*
 * Base class for authentication callbacks that gives empty bodies to the backup choice and the
 * lock warning, so subclasses write only the remaining IAuthenticationCallback methods.
 */
package com.qualevik.fido.client.sdk.core;

/**
 * Callback of an authentication. Backup authenticator choice and user lock warnings are optional
 * and ignored unless overridden.
 */
public abstract class AuthenticationCallback implements IAuthenticationCallback {

	@Override
	public void onChooseBackupAuthenticator(BackupAuthenticatorInfo backupAuthenticatorInfo) {
	}

	@Override
	public void onUserLockWarning() {
	}
}
