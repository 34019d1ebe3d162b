/*
 * Entry point for registration messages with authenticator extensions, in two callback types.
 * registerEx routes to the IUafRegistrationExCallback overload because its parameter has that
 * static type.
 */
package com.qualevik.fido.client.sdk.reg;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.IUafRegistrationCallback;
import com.qualevik.fido.client.sdk.core.IUafRegistrationExCallback;

public interface RegistrationRequestHandler {
	public void register(String registrationRequest, Bundle authenticatorExtensions, IUafRegistrationCallback callback);
	public void register(String registrationRequest, Bundle authenticatorExtensions, IUafRegistrationExCallback callback);

	default void registerEx(String registrationRequest, Bundle authenticatorExtensions, IUafRegistrationExCallback callback) {
		register(registrationRequest, authenticatorExtensions, callback);
	}
}
