/*
 * Returns the chosen authenticators, as one set or as several sets, or a failure message.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.Authenticator;

public interface IChooseAuthenticatorCallback {
	void onChooseAuthenticatorComplete(Authenticator[] authenticators);

	void onChooseAuthenticatorComplete(Authenticator[][] authenticators);

	void onChooseAuthenticatorFailed(String message);
}
