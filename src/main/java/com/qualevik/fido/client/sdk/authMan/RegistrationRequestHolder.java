package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.auth.UserAuthRetryAttemptManager;
import com.qualevik.fido.client.sdk.model.RegistrationRequest;
import com.qualevik.fido.client.sdk.reg.RegistrationEntry;

/**
 * Holds a registration request together with the callbacks that report its progress.
 */
public class RegistrationRequestHolder extends AuthRequest<RegistrationEntry, RegistrationRequest> {

	public CallbackDelegate callbacks;
	/** True for the extended registration callback, which may use ADoS authenticators. */
	public boolean exCallback;
	public UserAuthRetryAttemptManager retryAttemptManager;
	/** Set once an external client returned its own final challenge. */
	public boolean challengeUpdated;

	public RegistrationRequestHolder() {
		super();
	}

	/**
	 * Copies the base request state and shares the callback delegate with the source rather than
	 * cloning it.
	 */
	public RegistrationRequestHolder(RegistrationRequestHolder source) {
		super(source);

		callbacks = source.callbacks;
		exCallback = source.exCallback;
		retryAttemptManager = source.retryAttemptManager;
	}

	public RegistrationRequest getRegistrationRequest() {
		return getCurrentRequest();
	}
}
