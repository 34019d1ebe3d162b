/*
 * Told each time one authenticator's verification attempt fails, with that authenticator and its
 * extra data.
 */
package com.qualevik.fido.client.sdk.core;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;

public interface IAuthenticationListener {
	void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle data);
}
