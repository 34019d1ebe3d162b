/*
 * Returns the registrations found, or an error code and message when the check fails.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.AuthenticatorReg;

public interface IUafCheckForRegistrationsCallback {
	void onUafCheckForRegistrationsComplete(AuthenticatorReg[] registrations);

	void onUafCheckForRegistrationsFailed(int errorCode, String errorMessage);
}
