/*
 * Gathers every app callback an offline OTP generation needs: choosing an authenticator and an
 * account, showing a transaction, server data and failed attempts. Subclasses must write the OTP
 * result and failure methods, and the backup choice is ignored by default.
 */
package com.qualevik.fido.client.sdk.core;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;

/**
 * Callback of an offline OTP generation. A backup authenticator choice is ignored unless
 * overridden.
 */
public abstract class OOTPGenerationCallback implements IChooseAuthenticator, IChooseAccount, IDisplayTransaction,
		IServerDataAuthenticate, IChooseBackupAuthenticator, IAuthenticationListener {

	/**
	 * Gives the generated OTP, its description, and the authenticators and data that produced it.
	 */
	public abstract void onOtpGenerated(String otp, String description, Authenticator[] authenticators, Bundle authenticatorBundle);

	public abstract void onUafAuthenticationFailed(Error error);

	@Override
	public void onChooseBackupAuthenticator(BackupAuthenticatorInfo backupAuthenticatorInfo) {
	}
}
