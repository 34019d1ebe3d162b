/*
 * Callback for a counted failed attempt; its result carries the lock information and any exception
 * raised while updating it.
 */
package com.qualevik.sdk.authenticator.controller;

/**
 * Told when a failed attempt has been counted and the lock state updated.
 */
public interface OnAttemptFailedListener {

	void onAttemptFailedComplete(OnAttemptFailedResult result);

	class OnAttemptFailedResult implements LockResult {
		private final ClientLockingProtocol.LockInfo lockInfo;
		private final Exception exception;

		public OnAttemptFailedResult(ClientLockingProtocol.LockInfo lockInfo, Exception exception) {
			this.lockInfo = lockInfo;
			this.exception = exception;
		}

		@Override
		public ClientLockingProtocol.LockInfo getLockInfo() {
			return lockInfo;
		}

		@Override
		public boolean isAuthenticatorLocked() {
			// A null lock info counts as unlocked, so a result built with only an exception never
			// reports a locked authenticator.
			return lockInfo != null && lockInfo.getState() != com.qualevik.sdk.authenticator.Authenticator.Lock.UNLOCKED;
		}

		public Exception getException() {
			return exception;
		}
	}
}
