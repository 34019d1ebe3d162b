/*
 * Declares a cancellable client operation that is started with an authentication status, an
 * accepted authenticator policy and the UI listener it reports to.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.policy.AuthenticatorPolicy;

/**
 *
 * A cancellable authentication operation.
 *
 */
public interface CancellableAuthenticationOperation extends IUafCancellableClientOperation {

	void start(AuthStatus authStatus, AuthenticatorPolicy acceptedPolicy, AuthenticationUiListener listener);
}
