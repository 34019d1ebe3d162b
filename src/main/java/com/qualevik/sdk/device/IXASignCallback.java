/*
 * Subclasses implement only onAuthenticationComplete and onAuthenticationFailed, and attempt
 * reports are dropped.
 */
package com.qualevik.sdk.device;

/**
 * A signing callback interested only in the final outcome.
 */
public abstract class IXASignCallback implements IXAAuthenticationHandler {
	@Override
	public void onAuthenticationAttempt(int attempt) {
	}
}
