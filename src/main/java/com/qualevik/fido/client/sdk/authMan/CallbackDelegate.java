/*
 * Passes registration-time callbacks on to the application's callback object, and forwards each
 * call only when the target for that kind of call was set. The constructor chosen decides which
 * targets exist. A basic registration callback fills only the chooser and registration targets, so
 * server-data, authentication-attempt and lock-warning calls are dropped. The extended callback
 * fills all five. Each method checks its own field for null and otherwise hands its arguments
 * through unchanged.
 */
package com.qualevik.fido.client.sdk.authMan;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.IAuthenticationListener;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticator;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticatorCallback;
import com.qualevik.fido.client.sdk.core.IExternalUafRegistrationCallback;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticate;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.IUafRegistrationCallback;
import com.qualevik.fido.client.sdk.core.IUafRegistrationExCallback;
import com.qualevik.fido.client.sdk.core.IUserLockWarningListener;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;

public class CallbackDelegate implements IExternalUafRegistrationCallback, IChooseAuthenticator, IServerDataAuthenticate, IAuthenticationListener, IUserLockWarningListener {

    /**
     * Several fields may hold the same object seen through different interfaces; a null field
     * means calls of that kind are ignored.
     */
    private IChooseAuthenticator chooser;
	private IExternalUafRegistrationCallback registrationCallback;
	private IServerDataAuthenticate serverDataCallback;
	private IAuthenticationListener authenticationListener;
	private IUserLockWarningListener userLockWarningListener;

	public CallbackDelegate(IUafRegistrationCallback callback) {
		this.chooser = callback;
		this.registrationCallback = callback;
	}

	/**
	 * A null callback leaves every field null with either constructor, so every method then does
	 * nothing.
	 */
	public CallbackDelegate(IUafRegistrationExCallback callback) {
		this.chooser = callback;
		this.registrationCallback = callback;
		this.serverDataCallback = callback;
		this.authenticationListener = callback;
		this.userLockWarningListener = callback;
	}

	@Override
	public void chooseAuthenticator(Authenticator[][] preferredMatchedAuthenticators, final IChooseAuthenticatorCallback callback) {
		if (chooser != null) {
			chooser.chooseAuthenticator(preferredMatchedAuthenticators, callback);
		}
	}

	@Override
	public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle result) {
		if (authenticationListener != null) {
			authenticationListener.onAuthenticationAttemptFailed(authenticator, result);
		}
	}

	@Override
	public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators) {
		if (chooser != null) {
			chooser.onPagedUIAuthenticatorsReady(pagedUIAuthenticators);
		}
	}

	@Override
	public void onServerData(String serverData, final IServerDataAuthenticateCallback callback) {
		if (serverDataCallback != null) {
			serverDataCallback.onServerData(serverData, callback);
		}
	}

	@Override
	public void onUafRegistrationComplete(String response) {
		if (registrationCallback != null) {
			registrationCallback.onUafRegistrationComplete(response);
		}
	}

	@Override
	public void onUafRegistrationFailed(com.qualevik.fido.client.sdk.core.Error error) {
		if (registrationCallback != null) {
			registrationCallback.onUafRegistrationFailed(error);
		}
	}

	@Override
	public void onUserLockWarning() {
		if (userLockWarningListener != null) {
			userLockWarningListener.onUserLockWarning();
		}
		
	}
}
