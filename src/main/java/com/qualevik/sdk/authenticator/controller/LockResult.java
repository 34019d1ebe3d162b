/*
 * A result exposing lock information and whether the authenticator is locked.
 */
package com.qualevik.sdk.authenticator.controller;

/**
 * A result that carries the authenticator's lock state.
 */
public interface LockResult {
	ClientLockingProtocol.LockInfo getLockInfo();
	boolean isAuthenticatorLocked();
}
