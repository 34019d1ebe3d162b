/*
 * Carries the outcome of a capture to a CaptureCompleteListener: a type string from Type, an
 * optional error and exception, a Bundle of extra info keyed by InfoKey among others, and lock
 * info that can be set after construction.
 */
package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;

public class CaptureCompleteResult implements LockResult {

	/**
	 * Null until setLockInfo is called.
	 */
	private ClientLockingProtocol.LockInfo lockInfo;
	private final AuthenticatorError error;
	private final String type;
	/**
	 * Each result gets its own bundle, which callers fill through getInfo.
	 */
	private final Bundle info = new Bundle();
	private final Exception exception;

	public CaptureCompleteResult(String type, AuthenticatorError error) {
		this(type, error, null);
	}

	public CaptureCompleteResult(String type, AuthenticatorError error, Exception exception) {
		super();
		
		this.type = type;
		this.error = error;
		this.exception = exception;
	}

	/**
	 * For outcomes that need no error, such as TERMINATE_FAILURE.
	 */
	public CaptureCompleteResult(String type) {
		this(type, null, null);
	}

	public AuthenticatorError getError() {
		return error;
	}
	
	public Exception getException() {
		return exception;
}

	public Bundle getInfo() {
		return info;
	}
	
	public ClientLockingProtocol.LockInfo getLockInfo() {
		return lockInfo;
	}
	
	public void setLockInfo(final ClientLockingProtocol.LockInfo lockInfo) {
		this.lockInfo = lockInfo;
	}
	
	/**
	 * @return The capture complete result type.
	 * @see com.qualevik.sdk.authenticator.controller.CaptureCompleteResult.Type
	 */
	public String getType() {
		return type;
	}
	
	/**
	 * @return true if the authenticator is in a temporary or permanent locked state, false otherwise.
	 */
	public boolean isAuthenticatorLocked() {
		// Null lock info counts as unlocked.
		return lockInfo != null && lockInfo.getState() != Authenticator.Lock.UNLOCKED ? true : false;
	}

	public interface Type {
		String TERMINATE_SUCCESS = "TerminateSuccess";
		String TERMINATE_FAILURE = "TerminateFailure";
		String CLIENT_VALIDATION_ERROR = "ClientValidationError";
		String CLIENT_ERROR = "ClientError";
		String SERVER_VALIDATION_ERROR = "ServerValidationError";
	}
	
	public interface InfoKey {
		String RETRIES_REMAINING = "RetriesRemaining";
		String IS_WARN_ATTEMPT = "isWarnAttempt";
	}
}
