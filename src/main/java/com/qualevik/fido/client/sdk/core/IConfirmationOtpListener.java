/*
 * Receives the confirmation OTP as a string when one is produced.
 */
package com.qualevik.fido.client.sdk.core;

public interface IConfirmationOtpListener {
	void onConfirmationOTP(String confirmationOTP);
}
