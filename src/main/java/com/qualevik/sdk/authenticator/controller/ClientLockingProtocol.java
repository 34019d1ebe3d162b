/*
 * Contract for controllers that count failed attempts and lock the authenticator. LockInfo is the
 * mutable holder those controllers return, with the lock state, the seconds left on a temporary
 * lock and a lockedUntil value.
 */
package com.qualevik.sdk.authenticator.controller;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;

public interface ClientLockingProtocol {
	int getMaxAttempts();
	int getCurrentAttempt();
	void onAttemptFailed(final Bundle extensions, final OnAttemptFailedListener listener);
	boolean isWarnAttempt();
	LockInfo getLockInfo();
	boolean isCompleteCaptureOnLock();
	void setCompleteCaptureOnLock(boolean completeOnLock);

	class LockInfo {
		private Authenticator.Lock state;
		/**
		 * -1 means no value was set, as for a lock that is not temporary.
		 */
		private int seconds = -1;
		private long lockedUntil = -1;


		public LockInfo(Authenticator.Lock state, int seconds, long lockedUntil) {
			this.state = state;
			this.seconds = seconds;
			this.lockedUntil = lockedUntil;
		}

		/**
		 * Leaves the state null until setState is called.
		 */
		public LockInfo() {
		}
		public LockInfo( Authenticator.Lock state) {
			this.state = state;
		}

		public long getIsLockedUntil() {
			return lockedUntil;
		}

		public int getSeconds() {
			return seconds;
		}
		
		public Authenticator.Lock getState() {
			return state;
		}

		public void setIsLockedUntil(long isLockedUntil) {
			this.lockedUntil = isLockedUntil;
		}

		public void setSeconds(int seconds) {
			this.seconds = seconds;
		}

		public void setState(Authenticator.Lock state) {
			this.state = state;
		}

	}
}
