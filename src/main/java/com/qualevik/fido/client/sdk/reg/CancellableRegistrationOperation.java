/*
 * Implementations receive the request holder, the matched AuthenticatorPolicy and a
 * RegistrationCallback. Cancellation comes from IUafCancellableClientOperation.
 */
package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.RegistrationRequestHolder;
import com.qualevik.fido.client.sdk.core.IUafCancellableClientOperation;
import com.qualevik.fido.client.sdk.policy.AuthenticatorPolicy;

/**
 * Starts a registration for a request under the given policy and reports back through the
 * callback; it can also be cancelled.
 */
public interface CancellableRegistrationOperation extends IUafCancellableClientOperation {
	void startRegistration(RegistrationRequestHolder request, AuthenticatorPolicy policy, RegistrationCallback callback);

	/**
	 * The default forwards the same arguments to startRegistration, so an implementation that
	 * overrides only startRegistration handles both calls alike.
	 */
	default void startAuthentication(RegistrationRequestHolder request, AuthenticatorPolicy policy, RegistrationCallback callback) {
		startRegistration(request, policy, callback);
	}
}
