/*
 * Receives the backup authenticator the user picked in place of the requested one.
 */
package com.qualevik.fido.client.sdk.core;

public interface IChooseBackupAuthenticator {
	void onChooseBackupAuthenticator(BackupAuthenticatorInfo backupAuthenticatorInfo);
}
