package com.qualevik.sdk.authenticator.controller;

/**
 * Told when a failed attempt has been counted and the lock state updated.
 */
public interface OnAttemptFailedListener {

	void onAttemptFailedComplete(OnAttemptFailedResult result);

	class OnAttemptFailedResult {
		private final ClientLockingProtocol.LockInfo lockInfo;
		private final Exception exception;

		public OnAttemptFailedResult(ClientLockingProtocol.LockInfo lockInfo, Exception exception) {
			this.lockInfo = lockInfo;
			this.exception = exception;
		}

		public ClientLockingProtocol.LockInfo getLockInfo() {
			return lockInfo;
		}

		public Exception getException() {
			return exception;
		}
	}
}
