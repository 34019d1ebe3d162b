/*
 * Asks the app to choose one authenticator set from the alternatives and answer through the
 * callback; onPagedUIAuthenticatorsReady passes on the authenticators that use paged UI.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;

public interface IChooseAuthenticator {
	/**
	 * The outer array holds alternative choices and each inner array is a set of authenticators.
	 */
	void chooseAuthenticator(Authenticator[][] authenticators, IChooseAuthenticatorCallback callback);

	void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators);
}
