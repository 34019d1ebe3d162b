/*
 * Step applied to a collection of registration entries; run and process both forward to execute,
 * which SignedRegistrationStep overrides with its own signing logic.
 */
package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;

import java.util.Collection;

public interface RegistrationStep<T extends AuthenticatorBase> {
	default void execute(Collection<RegistrationEntry<T>> list) throws Exception {
		bind(list);
	}

	default void run(Collection<RegistrationEntry<T>> list) throws Exception {
		execute(list);
	}

	default void process(Collection<RegistrationEntry<T>> list) throws Exception {
		execute(list);
	}

	default void bind(Collection<RegistrationEntry<T>> list) throws Exception {
		execute(list);
	}
}
